package com.bean;

/**
 * Pay reply for Alipay: data.payData is the order string handed to the Alipay SDK.
 */
public class AliayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String payData;

        public String getPayData() {
            return payData;
        }

        public void setPayData(String payData) {
            this.payData = payData;
        }
    }
}
