/*
 * Wraps three survey values under data, with accessors that only store and return them.
 */
package com.bean;

/**
 * Merchant survey counts, all text.
 */
public class CountBussinfoSurveyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String paid;
        private String processSucc;
        /**
         * rate is kept exactly as sent, so parse it before any arithmetic. paid and processSucc
         * also need parsing to compare as numbers, since "9" sorts after "10" as a string.
         */
        private String rate;

        public String getPaid() {
            return paid;
        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public String getProcessSucc() {
            return processSucc;
        }

        public void setProcessSucc(String processSucc) {
            this.processSucc = processSucc;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
