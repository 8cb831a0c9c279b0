/*
 * Maps one list of flat rows onto three different reply shapes. Each reply fills only its own
 * subset of DataBean fields: process and merchantCnt for counts, userId, realName and userCode for
 * salesmen, and the fMcc and parent fields for categories. Fields outside a reply's subset keep
 * null or 0. A 0 in process or merchantCnt cannot show whether the reply sent 0 or left the field
 * out, so callers should read only the fields of the call they made.
 */
package com.bean;

import java.util.List;

/**
 * List reply shared by three calls: merchant counts per process state, the salesmen of a user, and
 * the MCC category tree (fMcc*, parent*).
 */
public class StatDirectMerchant {

    /**
     * One list serves all three calls, so the caller must know which call filled it before reading
     * any row.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text, while process and merchantCnt are ints; compare it with equals, not as a number.
         */
        private String refund;
        private int process;
        /**
         * Count for the row's process state; 0 when absent, as in salesman or category rows.
         */
        private int merchantCnt;
        private String userId;
        private String realName;
        private String userCode;
        /**
         * Accessor names below keep the lowercase f (getfMccCode); a mapper that works from
         * accessor names would derive a different property if these became getFMccCode.
         */
        private String fMccCode;
        private String fMccTxt;
        /**
         * parentName and parentKey place a category under its parent in the MCC tree; both stay
         * null in count and salesman rows.
         */
        private String parentName;
        private String parentKey;

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public int getMerchantCnt() {
            return merchantCnt;
        }

        public void setMerchantCnt(int merchantCnt) {
            this.merchantCnt = merchantCnt;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getfMccCode() {
            return fMccCode;
        }

        public void setfMccCode(String fMccCode) {
            this.fMccCode = fMccCode;
        }

        public String getfMccTxt() {
            return fMccTxt;
        }

        public void setfMccTxt(String fMccTxt) {
            this.fMccTxt = fMccTxt;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentKey() {
            return parentKey;
        }

        public void setParentKey(String parentKey) {
            this.parentKey = parentKey;
        }
    }
}
