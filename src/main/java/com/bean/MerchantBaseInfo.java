/*
 * Bundles code, message and a success flag around a DataBean payload of 41 fields. Those fields
 * cover address and region codes, bank, licence and ID card values, names, phone, path strings,
 * coordinates and status strings. The outer class and DataBean only store and return values. No
 * method validates, converts or links fields, so the code and the success flag, or a region name
 * and its code, can disagree if set that way. Accessors in DataBean are declared in a different
 * order from the fields, so find a member by name rather than by position.
 */
package com.bean;

public class MerchantBaseInfo {

    /**
     * code and success are set separately and nothing keeps them consistent, so a caller has to
     * decide which one it relies on rather than assume both agree.
     */
    private int code;
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, so callers must check it before reading any nested
     * field.
     */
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

    public static class DataBean {

        /**
         * Every field except appUserId, source and businessInfoId is a String, including
         * coordinates and the start and end values. Any numeric or date handling has to parse them
         * where they are used.
         */
        private String address;
        private String bankCode;
        private String bussinessLicNum;
        /**
         * As an int, appUserId reads 0 when it was never set, which cannot be told apart from a
         * stored 0. The same holds for source and businessInfoId.
         */
        private int appUserId;
        private String bankDot;
        /**
         * bankProvinceCode and provinceCode are separate fields, and setting one never updates the
         * other.
         */
        private String bankProvinceCode;
        private String baseInfoPerfect;
        private String cityCode;
        private String bussinessLicPath;
        private String county;
        private String fullName;
        private String introduceUserCode;
        private String provinceCode;
        private String countyCode;
        private String cardType;
        private String relTypeCode;
        /**
         * mccCode and mccTxt are stored as separate strings, and nothing derives one from the
         * other.
         */
        private String mccCode;
        private String relSecondTypeCode;
        private String telPhone;
        /**
         * longitude and latitude are kept as text with no range check. A value like "121.5" needs
         * Double.parseDouble before use, and a blank or malformed string will throw
         * NumberFormatException there.
         */
        private String longitude;
        /**
         * idCardStart and idCardEnd, like licenseStart and licenseEnd, are independent strings,
         * and nothing checks that an end comes after its start.
         */
        private String idCardEnd;
        private String licenseFullName;
        /**
         * Spelled idcard in lower case, so its accessors are getIdcard and setIdcard, unlike
         * getIdCardStart and getIdCardEnd.
         */
        private String idcard;
        private String idCardStart;
        private String licenseEnd;
        private String latitude;
        private String processStatus;
        private String shortShopName;
        private String mccTxt;
        /**
         * city and cityCode, like province with provinceCode and county with countyCode, are set
         * separately, so changing a name does not change its code.
         */
        private String city;
        private String licenseStart;
        private String licenseAddress;
        private int source;
        private String addressDetail;
        private String manageType;
        private String province;
        private int businessInfoId;
        private String legalEmblemPath;
        private String legalHeadPath;
        private String legalInfoPerfect;
        private String qrcodeNum;

        public String getQrcodeNum() {
            return qrcodeNum;
        }

        public void setQrcodeNum(String qrcodeNum) {
            this.qrcodeNum = qrcodeNum;
        }

        public String getIntroduceUserCode() {
            return introduceUserCode;
        }

        /**
         * Stores the value as given, null included; no setter in this class rejects null.
         */
        public void setIntroduceUserCode(String introduceUserCode) {
            this.introduceUserCode = introduceUserCode;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getMccTxt() {
            return mccTxt;
        }

        public void setMccTxt(String mccTxt) {
            this.mccTxt = mccTxt;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        /**
         * Accepts any string, with no fixed set of allowed values, so checks against particular
         * statuses belong to callers.
         */
        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBankDot() {
            return bankDot;
        }

        public void setBankDot(String bankDot) {
            this.bankDot = bankDot;
        }

        public String getBaseInfoPerfect() {
            return baseInfoPerfect;
        }

        /**
         * Held as a String, so any test on it compares text. Setting it does not look at any other
         * field.
         */
        public void setBaseInfoPerfect(String baseInfoPerfect) {
            this.baseInfoPerfect = baseInfoPerfect;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        /**
         * Returns the stored int, or 0 when the value was never set.
         */
        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getMccCode() {
            return mccCode;
        }

        public void setMccCode(String mccCode) {
            this.mccCode = mccCode;
        }

        public String getRelSecondTypeCode() {
            return relSecondTypeCode;
        }

        public void setRelSecondTypeCode(String relSecondTypeCode) {
            this.relSecondTypeCode = relSecondTypeCode;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getManageType() {
            return manageType;
        }

        public void setManageType(String manageType) {
            this.manageType = manageType;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getLicenseStart() {
            return licenseStart;
        }

        public void setLicenseStart(String licenseStart) {
            this.licenseStart = licenseStart;
        }

        public String getShortShopName() {
            return shortShopName;
        }

        public void setShortShopName(String shortShopName) {
            this.shortShopName = shortShopName;
        }

        public String getLicenseAddress() {
            return licenseAddress;
        }

        public void setLicenseAddress(String licenseAddress) {
            this.licenseAddress = licenseAddress;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBussinessLicPath() {
            return bussinessLicPath;
        }

        /**
         * Only the path string is stored; no file is read or checked here, and the same goes for
         * legalEmblemPath and legalHeadPath.
         */
        public void setBussinessLicPath(String bussinessLicPath) {
            this.bussinessLicPath = bussinessLicPath;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getBankProvinceCode() {
            return bankProvinceCode;
        }

        public void setBankProvinceCode(String bankProvinceCode) {
            this.bankProvinceCode = bankProvinceCode;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getRelTypeCode() {
            return relTypeCode;
        }

        public void setRelTypeCode(String relTypeCode) {
            this.relTypeCode = relTypeCode;
        }

        public String getLicenseEnd() {
            return licenseEnd;
        }

        public void setLicenseEnd(String licenseEnd) {
            this.licenseEnd = licenseEnd;
        }

        public String getBussinessLicNum() {
            return bussinessLicNum;
        }

        public void setBussinessLicNum(String bussinessLicNum) {
            this.bussinessLicNum = bussinessLicNum;
        }

        public int getAppUserId() {
            return appUserId;
        }

        /**
         * Overwrites the int directly, with no check for zero or negative values.
         */
        public void setAppUserId(int appUserId) {
            this.appUserId = appUserId;
        }

        public String getLegalEmblemPath() {
            return legalEmblemPath;
        }

        public void setLegalEmblemPath(String legalEmblemPath) {
            this.legalEmblemPath = legalEmblemPath;
        }

        public String getIdCardEnd() {
            return idCardEnd;
        }

        public void setIdCardEnd(String idCardEnd) {
            this.idCardEnd = idCardEnd;
        }

        public String getLegalHeadPath() {
            return legalHeadPath;
        }

        public void setLegalHeadPath(String legalHeadPath) {
            this.legalHeadPath = legalHeadPath;
        }

        public String getIdcard() {
            return idcard;
        }

        /**
         * Stores the string as given, with no format or length check.
         */
        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getLegalInfoPerfect() {
            return legalInfoPerfect;
        }

        /**
         * Like baseInfoPerfect, a String set without reference to the idcard or path fields.
         */
        public void setLegalInfoPerfect(String legalInfoPerfect) {
            this.legalInfoPerfect = legalInfoPerfect;
        }

        public int getBusinessInfoId() {
            return businessInfoId;
        }

        public void setBusinessInfoId(int businessInfoId) {
            this.businessInfoId = businessInfoId;
        }

        public String getIdCardStart() {
            return idCardStart;
        }

        public void setIdCardStart(String idCardStart) {
            this.idCardStart = idCardStart;
        }
    }
}
