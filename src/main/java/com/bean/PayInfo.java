/*
 * Wraps the reply in two holder levels, data and then payData, so a caller reads the seven pay
 * fields as getData().getPayData().getX(). Each level is a plain field with a getter and setter
 * and no checks. Either level is null when the reply lacks it, so a caller must test both before
 * reaching down. All seven fields are strings, timeStamp included, so no number conversion happens
 * here.
 */
package com.bean;

/**
 * Pay reply for WeChat: data.payData holds the fields of the WeChat pay request.
 */
public class PayInfo {

    /**
     * Null until setData is called; nothing in this class creates it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PayDataBean payData;

        public PayDataBean getPayData() {
            return payData;
        }

        public void setPayData(PayDataBean payData) {
            this.payData = payData;
        }

        /**
         * Holds the values as given; none is computed, checked or signed here, so sign is only
         * carried along with the other fields.
         */
        public static class PayDataBean {

            private String appId;
            private String partnerId;
            private String prepayId;
            private String nonceStr;
            private String timeStamp;
            private String packAge;
            private String sign;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public String getPackAge() {
                return packAge;
            }

            public void setPackAge(String packAge) {
                this.packAge = packAge;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
