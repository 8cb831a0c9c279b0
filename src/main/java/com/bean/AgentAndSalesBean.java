/*
 * Holds a list reply of subordinate users: data carries a total count, the parent's name and the
 * rows. Each row is a flat record of identity, level, creation time, three registration counters
 * and the isShow flag. Accessors only store and return fields, so nothing is computed or checked.
 */
package com.bean;

import java.util.List;

/**
 * Page of agents or salesmen under a user; isShow 1 shows the sub-agent button.
 */
public class AgentAndSalesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is stored apart from rows, and nothing here keeps it equal to rows.size(). Paging
         * code should compare the two: for example, a total of 45 with 20 rows loaded means more
         * rows remain.
         */
        private int total;
        private String parentName;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String userId;
            private String name;
            private String phone;
            private String level;
            /**
             * createtime is kept as raw text, so sorting or date arithmetic needs a parse step
             * first. phone is text too, which keeps leading zeros and a plus sign.
             */
            private String createtime;
            /**
             * The three counters are ints that read 0 when never set, so a missing value shows as
             * zero registrations.
             */
            private int registerNum;
            private int dayRegisterNum;
            private int yesRegisterNum;
            /**
             * isShow is a plain int that reads 0 when unset, not the 1 that the class comment
             * names.
             */
            private int isShow;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getRegisterNum() {
                return registerNum;
            }

            public void setRegisterNum(int registerNum) {
                this.registerNum = registerNum;
            }

            public int getDayRegisterNum() {
                return dayRegisterNum;
            }

            public void setDayRegisterNum(int dayRegisterNum) {
                this.dayRegisterNum = dayRegisterNum;
            }

            public int getYesRegisterNum() {
                return yesRegisterNum;
            }

            public void setYesRegisterNum(int yesRegisterNum) {
                this.yesRegisterNum = yesRegisterNum;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }
        }
    }
}
