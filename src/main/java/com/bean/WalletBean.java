/*
 * Holds a wallet reply: err and msg for actions, plus one DataBean of text fields for two screens.
 * Action replies may leave data unset, and then getData() returns null. Every DataBean field is a
 * String, so a screen can show it directly, but any math needs parsing first.
 */
package com.bean;

/**
 * MLY wallet reply: err/msg for stake, redeem and transfer; data for the transfer and mining
 * screens (all text).
 */
public class WalletBean {

    /**
     * Status of stake, redeem or transfer; read it before touching data.
     */
    private int err;
    private String msg;
    /**
     * Null after replies that fill only err and msg, so guard before getData().getFree().
     */
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text amount; parse with BigDecimal for exact math, since double loses cents.
         */
        private String free;
        /**
         * Rate kept as text, e.g. "0.05"; parse it before applying it to an amount.
         */
        private String miningFeeRate;
        private String tip;
        /**
         * mySales and totalSales are separate strings; nothing here computes one from the other or
         * relates them to ratio.
         */
        private String mySales;
        private String totalSales;
        /**
         * Text value shown as given; nothing here derives it from mySales or totalSales.
         */
        private String ratio;

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getMiningFeeRate() {
            return miningFeeRate;
        }

        public void setMiningFeeRate(String miningFeeRate) {
            this.miningFeeRate = miningFeeRate;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getMySales() {
            return mySales;
        }

        public void setMySales(String mySales) {
            this.mySales = mySales;
        }

        public String getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(String totalSales) {
            this.totalSales = totalSales;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }
}
