/*
 * Holds the recharge figures in one data object: balance as text and the offered amounts as a list
 * of one-field AmountsBean items. Because balance is a String and each amount a double, a caller
 * comparing them must parse balance first. The amounts list may be null or empty when it was not
 * set.
 */
package com.bean;

import java.util.List;

/**
 * Recharge screen data: balance and the amounts offered.
 */
public class RechargeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String balance;
        private List<AmountsBean> amounts;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<AmountsBean> getAmounts() {
            return amounts;
        }

        public void setAmounts(List<AmountsBean> amounts) {
            this.amounts = amounts;
        }

        public static class AmountsBean {

            private double amount;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }
    }
}
