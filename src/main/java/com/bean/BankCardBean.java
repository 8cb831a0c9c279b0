/*
 * Holds one bank card record under data: the account type, the holder's identity, the card number,
 * the bank's location and branch, and several ids and codes. Every field except publicType is
 * text. The accessors only store and return values, so no field is checked or derived from
 * another.
 */
package com.bean;

/**
 * The user's bank card record; publicType 1 is a private account, else corporate.
 */
public class BankCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * publicType reads 0 when unset, and 0 is not 1, so an unset record takes the non-1
         * reading given in the class comment.
         */
        private int publicType;
        /**
         * idcard and cardNum are text, which keeps leading zeros and any non-digit character and
         * avoids overflow. A 19-digit number such as 9999999999999999999 is larger than the long
         * maximum of 9223372036854775807.
         */
        private String idcard;
        private String companyName;
        private String fullName;
        private String cardNum;
        private String telPhone;
        private String bankName;
        /**
         * Province, city and branch name are separate texts; nothing here joins them or checks
         * that the branch lies in that city.
         */
        private String bankProvince;
        private String bankCity;
        private String bankSubName;
        /**
         * The code and id fields are plain strings, so "0102" keeps all four characters, where an
         * int would become 102.
         */
        private String bankCode;
        private String bankInfoId;
        private String cityCode;
        private String bankSubId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPublicType() {
            return publicType;
        }

        public void setPublicType(int publicType) {
            this.publicType = publicType;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public void setBankProvince(String bankProvince) {
            this.bankProvince = bankProvince;
        }

        public String getBankCity() {
            return bankCity;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public String getBankSubName() {
            return bankSubName;
        }

        public void setBankSubName(String bankSubName) {
            this.bankSubName = bankSubName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankInfoId() {
            return bankInfoId;
        }

        public void setBankInfoId(String bankInfoId) {
            this.bankInfoId = bankInfoId;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getBankSubId() {
            return bankSubId;
        }

        public void setBankSubId(String bankSubId) {
            this.bankSubId = bankSubId;
        }
    }
}
