/*
 * Maps the bank and identity details response: the usual code, message and success envelope around
 * a DataBean of account, bank, identity and image path fields. Nearly all fields are Strings,
 * including codes such as accountType, cardType and legalFlag; appUserId is the only int. Every
 * accessor stores or returns its field unchanged, with no defaulting, trimming or validation.
 * DataBean also carries bankCityCode and processStatus, which its Javadoc sample does not show.
 */
package com.bean;

public class BusinessBankInfoBean {
    /**
     * code : 0
     * data : {"accountFullName":"","accountIdcard":"","accountType":"1","appUserId":21,"bankAddress":"","bankCardNo":"","bankCardPath":"","bankCity":"","bankCode":"","bankDot":"","bankInfoPerfect":0,"bankName":"","bankProvince":"","bankProvinceCode":"","cardType":"1","fullName":"","idcard":"","legalFlag":"0","licenseFullName":"","manageType":"","openAccount":"","personaAuthPath":"","personalEmblemPath":"","personalHeadPath":"","reserveTelPhone":"","subName":"","unionpay":""}
     * message :
     * success : true
     */

    private int code;
    /**
     * Null until filled, so callers should reach the bank fields through getData() only after
     * checking it.
     */
    private DataBean data;
    private String message;
    private boolean success;

    /**
     * code is a primitive int, so an absent code reads as 0. That is the same value the sample
     * shows alongside success true, so code alone cannot tell the two cases apart.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A plain holder. Field and accessor order do not matter to Java, which is why processStatus
     * can be declared after its own getter and setter.
     */
    public static class DataBean {
        /**
         * accountFullName :
         * accountIdcard :
         * accountType : 1
         * appUserId : 21
         * bankAddress :
         * bankCardNo :
         * bankCardPath :
         * bankCity :
         * bankCode :
         * bankDot :
         * bankInfoPerfect : 0
         * bankName :
         * bankProvince :
         * bankProvinceCode :
         * cardType : 1
         * fullName :
         * idcard :
         * legalFlag : 0
         * licenseFullName :
         * manageType :
         * openAccount :
         * personaAuthPath :
         * personalEmblemPath :
         * personalHeadPath :
         *  reserveTelPhone :
         * subName :
         * unionpay :
         */

        private String accountFullName;
        private String accountIdcard;
        /**
         * accountType, cardType and legalFlag hold codes as Strings ("1", "1" and "0" in the
         * sample). Compare them with equals, because == on Strings compares references.
         */
        private String accountType;
        /**
         * appUserId is the only numeric field (21 in the sample), and an absent value reads as 0.
         */
        private int appUserId;
        private String bankAddress;
        private String bankCardNo;
        private String bankCardPath;
        private String bankCity;
        private String bankCode;
        private String bankDot;
        /**
         * bankInfoPerfect is held as a String, so checks must compare text such as "0".
         * BusinessInfoStatus keeps a field of the same name, also as a String.
         */
        private String bankInfoPerfect;
        private String bankName;
        private String bankProvince;
        private String bankProvinceCode;
        private String cardType;
        private String fullName;
        private String idcard;
        private String legalFlag;
        private String licenseFullName;
        private String manageType;
        private String openAccount;
        private String personaAuthPath;
        /**
         * The three personal...Path fields and bankCardPath hold path strings as received. Nothing
         * here resolves or checks them.
         */
        private String personalEmblemPath;
        private String personalHeadPath;
        private String reserveTelPhone;
        private String subName;
        private String unionpay;
        /**
         * bankCityCode sits beside bankProvinceCode. Neither is derived from the bankCity or
         * bankProvince names, so the caller must keep each name and code pair consistent.
         */
        private String bankCityCode;

        /**
         * processStatus is a String, matching the processStatus field of
         * BusinessInfoStatus.DataBean ("10" in that sample).
         */
        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        /**
         * Declared after its accessors. It starts null, and the getter returns null until a value
         * is set.
         */
        private String processStatus;

        public String getAccountIdcard() {
            return accountIdcard;
        }

        public void setAccountIdcard(String accountIdcard) {
            this.accountIdcard = accountIdcard;
        }

        public String getBankDot() {
            return bankDot;
        }

        public void setBankDot(String bankDot) {
            this.bankDot = bankDot;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getPersonalHeadPath() {
            return personalHeadPath;
        }

        public void setPersonalHeadPath(String personalHeadPath) {
            this.personalHeadPath = personalHeadPath;
        }

        public String getManageType() {
            return manageType;
        }

        public void setManageType(String manageType) {
            this.manageType = manageType;
        }

        public String getAccountFullName() {
            return accountFullName;
        }

        public void setAccountFullName(String accountFullName) {
            this.accountFullName = accountFullName;
        }

        public String getReserveTelPhone() {
            return reserveTelPhone;
        }

        public void setReserveTelPhone(String reserveTelPhone) {
            this.reserveTelPhone = reserveTelPhone;
        }

        public String getOpenAccount() {
            return openAccount;
        }

        public void setOpenAccount(String openAccount) {
            this.openAccount = openAccount;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public void setBankProvince(String bankProvince) {
            this.bankProvince = bankProvince;
        }

        public String getBankCardPath() {
            return bankCardPath;
        }

        public void setBankCardPath(String bankCardPath) {
            this.bankCardPath = bankCardPath;
        }

        public String getPersonalEmblemPath() {
            return personalEmblemPath;
        }

        public void setPersonalEmblemPath(String personalEmblemPath) {
            this.personalEmblemPath = personalEmblemPath;
        }

        public String getBankInfoPerfect() {
            return bankInfoPerfect;
        }

        public void setBankInfoPerfect(String bankInfoPerfect) {
            this.bankInfoPerfect = bankInfoPerfect;
        }

        public String getLicenseFullName() {
            return licenseFullName;
        }

        public void setLicenseFullName(String licenseFullName) {
            this.licenseFullName = licenseFullName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        /**
         * bankCardNo is kept as a String, so leading zeros and long digit runs survive that a
         * numeric type would lose or overflow.
         */
        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getBankProvinceCode() {
            return bankProvinceCode;
        }

        public void setBankProvinceCode(String bankProvinceCode) {
            this.bankProvinceCode = bankProvinceCode;
        }

        /**
         * fullName, accountFullName and licenseFullName are stored independently, and none is
         * filled from another.
         */
        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getUnionpay() {
            return unionpay;
        }

        public void setUnionpay(String unionpay) {
            this.unionpay = unionpay;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public String getBankCity() {
            return bankCity;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public String getLegalFlag() {
            return legalFlag;
        }

        public void setLegalFlag(String legalFlag) {
            this.legalFlag = legalFlag;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        /**
         * idcard and accountIdcard are separate fields, and nothing copies one into the other.
         */
        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getPersonaAuthPath() {
            return personaAuthPath;
        }

        public void setPersonaAuthPath(String personaAuthPath) {
            this.personaAuthPath = personaAuthPath;
        }

        public int getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(int appUserId) {
            this.appUserId = appUserId;
        }

        /**
         * Accessors for bankCityCode, the field absent from the sample. Like the rest, they do no
         * defaulting.
         */
        public String getBankCityCode() {
            return bankCityCode;
        }

        public void setBankCityCode(String bankCityCode) {
            this.bankCityCode = bankCityCode;
        }
    }
}
