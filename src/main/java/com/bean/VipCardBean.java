/*
 * Reports club cards as three int counters plus one page of card rows. The counters and rows are
 * separate fields, so the counters can describe every card while rows holds only one page. Each
 * row carries its own level and status codes, which callers test by value.
 */
package com.bean;

import java.util.List;

/**
 * Club cards with counts; level 1 gold, 2 platinum, 3 diamond; status 2, 4, 5.
 */
public class VipCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * activateNum, inactiveNum and loseNum are set independently and are never recomputed from
         * rows; their sum need not equal rows.size().
         */
        private int activateNum;
        private int inactiveNum;
        private int loseNum;
        /**
         * Null when unset, which also leaves no rows to read.
         */
        private AppPageBean appPage;

        public int getActivateNum() {
            return activateNum;
        }

        public void setActivateNum(int activateNum) {
            this.activateNum = activateNum;
        }

        public int getInactiveNum() {
            return inactiveNum;
        }

        public void setInactiveNum(int inactiveNum) {
            this.inactiveNum = inactiveNum;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }

        public AppPageBean getAppPage() {
            return appPage;
        }

        public void setAppPage(AppPageBean appPage) {
            this.appPage = appPage;
        }

        public static class AppPageBean {

            /**
             * One page only; nothing here tracks a page number, so the caller keeps that.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            public static class RowsBean {

                /**
                 * Text, so leading zeros in a code are kept.
                 */
                private String payCode;
                private String mobile;
                /**
                 * An int code; 0, the default for an unset field, is none of the listed levels, so
                 * code testing level should have a fallback.
                 */
                private int level;
                /**
                 * Like level, a field never set reads 0, which is not among the listed values.
                 */
                private int status;
                /**
                 * Date kept as text and never parsed here.
                 */
                private String comeInDate;

                public String getPayCode() {
                    return payCode;
                }

                public void setPayCode(String payCode) {
                    this.payCode = payCode;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getComeInDate() {
                    return comeInDate;
                }

                public void setComeInDate(String comeInDate) {
                    this.comeInDate = comeInDate;
                }
            }
        }
    }
}
