/*
 * Holds one page of directly signed merchants: the data wrapper carries two counts and a list of
 * merchant rows. Most row fields are data as received, while isopen is state the screen keeps in
 * the same row object. getRows returns the list as stored and rows are mutable, so toggling isopen
 * on a row changes it wherever that row is held. A newly filled page starts every row at false.
 */
package com.bean;

import java.util.List;

/**
 * Page of directly signed merchants; isopen is the row's expanded state on screen only.
 */
public class DirectMerchantBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int merchantCnt;
        /**
         * merchantCnt and total are separate fields with nothing relating them, and neither is
         * derived from the size of rows.
         */
        private int total;
        private List<RowsBean> rows;

        public int getMerchantCnt() {
            return merchantCnt;
        }

        public void setMerchantCnt(int merchantCnt) {
            this.merchantCnt = merchantCnt;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String appUserId;
            private String createDate;
            private String shortName;
            private int manageType;
            private String telPhone;
            private String realName;
            private String lsqUserId;
            private String qrcodeNum;
            /**
             * Held as text, not a number, so any sum or comparison needs parsing first, and an
             * empty or non-numeric value has to be handled at that point.
             */
            private String amount;
            private String auditDesc;
            /**
             * An int flag rather than a boolean, so values other than 0 and 1 can be stored.
             */
            private int isRefused;
            /**
             * The underscore is part of the field name, so its accessors are getProcess_status and
             * setProcess_status. It is text, unlike the int flags beside it.
             */
            private String process_status;
            private int isChoicest;
            /**
             * Starts false on every row built by the default constructor, so each merchant row
             * shows collapsed until setIsopen(true) is called on it.
             */
            private boolean isopen;

            public String getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(String appUserId) {
                this.appUserId = appUserId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public int getManageType() {
                return manageType;
            }

            public void setManageType(int manageType) {
                this.manageType = manageType;
            }

            public String getTelPhone() {
                return telPhone;
            }

            public void setTelPhone(String telPhone) {
                this.telPhone = telPhone;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getLsqUserId() {
                return lsqUserId;
            }

            public void setLsqUserId(String lsqUserId) {
                this.lsqUserId = lsqUserId;
            }

            public String getQrcodeNum() {
                return qrcodeNum;
            }

            public void setQrcodeNum(String qrcodeNum) {
                this.qrcodeNum = qrcodeNum;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAuditDesc() {
                return auditDesc;
            }

            public void setAuditDesc(String auditDesc) {
                this.auditDesc = auditDesc;
            }

            public int getIsRefused() {
                return isRefused;
            }

            public void setIsRefused(int isRefused) {
                this.isRefused = isRefused;
            }

            public String getProcess_status() {
                return process_status;
            }

            public void setProcess_status(String process_status) {
                this.process_status = process_status;
            }

            public int getIsChoicest() {
                return isChoicest;
            }

            public void setIsChoicest(int isChoicest) {
                this.isChoicest = isChoicest;
            }

            /**
             * Named isIsopen because the is prefix of a boolean accessor is put in front of the
             * property name isopen.
             */
            public boolean isIsopen() {
                return isopen;
            }

            public void setIsopen(boolean isopen) {
                this.isopen = isopen;
            }
        }
    }
}
