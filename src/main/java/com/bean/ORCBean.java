/*
 * Holds one OCR reply: a success flag beside a data object with the stored image URL and the text
 * fields read from the card, such as name, numbers, address and dates. Unlike the page beans,
 * success sits beside data at the top level, so a reply can be checked before data is touched.
 * data stays null if the reply never sets it.
 */
package com.bean;

/**
 * OCR reply: data.imageUrl is the stored image; the other fields are those read from the card.
 */
public class ORCBean {

    /**
     * Defaults to false, so a reply object built without setting it reads as failed.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String imageUrl;
        private String socialCreditCode;
        private String company;
        private String address;
        private String name;
        private String idCardNo;
        /**
         * Both dates are plain strings as read, with no format fixed or checked here.
         */
        private String issueDate;
        private String expireDate;
        /**
         * Each read field is independent of the others; any field the reply leaves unset reads
         * back as null.
         */
        private String cardNo;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
