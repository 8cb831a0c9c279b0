/*
 * Holds a user's totals in one nested data object of eight numeric fields, five double and three
 * int, each with a plain getter and setter. Primitive fields start at 0 and 0.0, so a field that
 * was never set reads as zero rather than null, and a caller cannot tell a missing total from a
 * real zero. Refund totals sit beside their gross totals and are not subtracted here, so any net
 * figure must be worked out by the caller.
 */
package com.bean;

/**
 * Achievement totals of a user. Amounts are double, counts int.
 */
public class PerformanceBean {

    /**
     * Null until setData runs, unlike the primitive fields inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Double amounts are binary floats, so adding 0.1 and 0.2 gives 0.30000000000000004; round
         * or format a value before showing it.
         */
        private double rechargeTotal;
        private int registerNum;
        private double rechargeRefundTotal;
        private int registerRefundNum;
        private double transactionTmount;
        private double transactionRefundTmount;
        private double tradeTotal;
        private int cardNum;

        public double getRechargeTotal() {
            return rechargeTotal;
        }

        public void setRechargeTotal(double rechargeTotal) {
            this.rechargeTotal = rechargeTotal;
        }

        public int getRegisterNum() {
            return registerNum;
        }

        public void setRegisterNum(int registerNum) {
            this.registerNum = registerNum;
        }

        public double getRechargeRefundTotal() {
            return rechargeRefundTotal;
        }

        public void setRechargeRefundTotal(double rechargeRefundTotal) {
            this.rechargeRefundTotal = rechargeRefundTotal;
        }

        public int getRegisterRefundNum() {
            return registerRefundNum;
        }

        public void setRegisterRefundNum(int registerRefundNum) {
            this.registerRefundNum = registerRefundNum;
        }

        public double getTransactionTmount() {
            return transactionTmount;
        }

        public void setTransactionTmount(double transactionTmount) {
            this.transactionTmount = transactionTmount;
        }

        public double getTransactionRefundTmount() {
            return transactionRefundTmount;
        }

        public void setTransactionRefundTmount(double transactionRefundTmount) {
            this.transactionRefundTmount = transactionRefundTmount;
        }

        public double getTradeTotal() {
            return tradeTotal;
        }

        public void setTradeTotal(double tradeTotal) {
            this.tradeTotal = tradeTotal;
        }

        public int getCardNum() {
            return cardNum;
        }

        public void setCardNum(int cardNum) {
            this.cardNum = cardNum;
        }
    }
}
