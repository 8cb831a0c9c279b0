/*
 * Maps a status response: code, message and success around a DataBean of status numbers and
 * completeness flags. Most accessors store and return values unchanged. getOtherPicInfoPerfect and
 * getCouponInfoPerfect instead turn a null or empty value into "0" and write it back to the field.
 * Besides the sample's keys, DataBean also holds qrcodeStatus, manageType, isRefused and isHide.
 */
package com.bean;

import android.text.TextUtils;

public class BusinessInfoStatus {


    /**
     * code : 0
     * data : {"appUserId":21,"payStatus":1,"signTime":"0","signStatus":0,"isAlterShow":1,"isBtnShow":0,"processStatus":"10","bankInfoPerfect":"0","couponInfoPerfect":"0","picInfoPerfect":"0","legalInfoPerfect":"0","baseInfoPerfect":"0","otherPicInfoPerfect":""}
     * message :
     * success : true
     */

    private int code;
    /**
     * Null until filled, and every status read goes through it.
     */
    private DataBean data;
    private String message;
    private boolean success;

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
     * Status values are split by type. payStatus, signStatus, isAlterShow, isBtnShow, qrcodeStatus
     * and isHide are ints, while processStatus, signTime, isRefused and the ...Perfect flags are
     * Strings, so each test must use the matching comparison.
     */
    public static class DataBean {
        /**
         * appUserId : 21
         * payStatus : 1
         * signTime : 0
         * signStatus : 0
         * isAlterShow : 1
         * isBtnShow : 0
         * processStatus : 10
         * bankInfoPerfect : 0
         * couponInfoPerfect : 0
         * picInfoPerfect : 0
         * legalInfoPerfect : 0
         * baseInfoPerfect : 0
         * otherPicInfoPerfect :
         */

        private int appUserId;
        private int payStatus;
        /**
         * signTime is a String ("0" in the sample), not a number or date type, so any parsing is
         * up to the caller.
         */
        private String signTime;
        private int signStatus;
        private int isAlterShow;
        private int isBtnShow;
        private String processStatus;
        private String bankInfoPerfect;
        private String couponInfoPerfect;
        private String picInfoPerfect;
        private String legalInfoPerfect;
        private String baseInfoPerfect;
        private String otherPicInfoPerfect;
        /**
         * qrcodeStatus and isHide are ints absent from the sample, so a response without them
         * leaves them at 0.
         */
        private int qrcodeStatus;
        /**
         * manageType also appears in BusinessBankInfoBean.DataBean, but the two are separate
         * copies with no link between them.
         */
        private String manageType;

        public String getIsRefused() {
            return isRefused;
        }

        public void setIsRefused(String isRefused) {
            this.isRefused = isRefused;
        }

        private String isRefused; //： 是否已审核未通过,0未通过，1已通过

        public String getBankInfoPerfect() {
            return bankInfoPerfect;
        }

        public void setBankInfoPerfect(String bankInfoPerfect) {
            this.bankInfoPerfect = bankInfoPerfect;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        /**
         * Declared after its accessors. As a primitive, it reads 0 until set.
         */
        private int isHide;

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getBaseInfoPerfect() {
            return baseInfoPerfect;
        }

        public void setBaseInfoPerfect(String baseInfoPerfect) {
            this.baseInfoPerfect = baseInfoPerfect;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        /**
         * Lazy default: with the sample's empty otherPicInfoPerfect, the first call stores and
         * returns "0". If a later setter call stores "" or null, the next read replaces it with
         * "0" again.
         */
        public String getOtherPicInfoPerfect() {
            if (TextUtils.isEmpty(otherPicInfoPerfect)) {
                otherPicInfoPerfect = "0";
            }
            return otherPicInfoPerfect;
        }

        public void setOtherPicInfoPerfect(String otherPicInfoPerfect) {
            this.otherPicInfoPerfect = otherPicInfoPerfect;
        }

        /**
         * Uses the same defaulting as getOtherPicInfoPerfect. The other ...Perfect getters, such
         * as getPicInfoPerfect, return null or "" unchanged.
         */
        public String getCouponInfoPerfect() {
            if (TextUtils.isEmpty(couponInfoPerfect)) {
                couponInfoPerfect = "0";
            }
            return couponInfoPerfect;
        }

        public void setCouponInfoPerfect(String couponInfoPerfect) {
            this.couponInfoPerfect = couponInfoPerfect;
        }

        public int getIsAlterShow() {
            return isAlterShow;
        }

        public void setIsAlterShow(int isAlterShow) {
            this.isAlterShow = isAlterShow;
        }

        public String getPicInfoPerfect() {
            return picInfoPerfect;
        }

        public void setPicInfoPerfect(String picInfoPerfect) {
            this.picInfoPerfect = picInfoPerfect;
        }

        public int getQrcodeStatus() {
            return qrcodeStatus;
        }

        public void setQrcodeStatus(int qrcodeStatus) {
            this.qrcodeStatus = qrcodeStatus;
        }

        public String getManageType() {
            return manageType;
        }

        public void setManageType(String manageType) {
            this.manageType = manageType;
        }

        public int getIsBtnShow() {
            return isBtnShow;
        }

        public void setIsBtnShow(int isBtnShow) {
            this.isBtnShow = isBtnShow;
        }

        public String getLegalInfoPerfect() {
            return legalInfoPerfect;
        }

        public void setLegalInfoPerfect(String legalInfoPerfect) {
            this.legalInfoPerfect = legalInfoPerfect;
        }

        public int getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(int appUserId) {
            this.appUserId = appUserId;
        }

        /**
         * payStatus is 1 in the sample, and the class only stores the number without giving it a
         * meaning.
         */
        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
