/*
 * Holds the balance account reply: a balance and a list of movements, each with a sign key, an
 * amount, a time and a type description, all as text. Accessors only store and return them.
 */
package com.bean;

import java.util.List;

/**
 * Balance account: data.balance and a page of movements (optKey "+" is income).
 */
public class CapitalAccountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * balance and optPrice are strings, so arithmetic or comparison needs a parse such as new
         * BigDecimal(text) first. Text like "12.50" keeps its trailing zero for display.
         */
        private String balance;
        private List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * optKey is text, so test it with equals, as in "+".equals(optKey), which also copes
             * with null. == compares references, not content.
             */
            private String optKey;
            private String optPrice;
            private String optTime;
            private String optTypeDesp;

            public String getOptKey() {
                return optKey;
            }

            public void setOptKey(String optKey) {
                this.optKey = optKey;
            }

            public String getOptPrice() {
                return optPrice;
            }

            public void setOptPrice(String optPrice) {
                this.optPrice = optPrice;
            }

            public String getOptTime() {
                return optTime;
            }

            public void setOptTime(String optTime) {
                this.optTime = optTime;
            }

            public String getOptTypeDesp() {
                return optTypeDesp;
            }

            public void setOptTypeDesp(String optTypeDesp) {
                this.optTypeDesp = optTypeDesp;
            }
        }
    }
}
