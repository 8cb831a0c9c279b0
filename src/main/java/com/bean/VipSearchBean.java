/*
 * Holds one search page of members: a total count and a list of rows, each describing a member
 * with level, price, dates and pay status. The count is a separate int and is not derived from the
 * rows. Each row also carries isopen, a flag kept only on the client, so expanding a row changes
 * that row object alone.
 */
package com.bean;

import java.util.List;

/**
 * Page of members sold directly; payStatus -1 is refunded. isopen is the row's expanded state on
 * screen only.
 */
public class VipSearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Total stored apart from the rows; with 20 rows per page and 53 matches, count is 53
         * while rows.size() is 20.
         */
        private int count;
        /**
         * Null when unset; guard before calling getRows().
         */
        private DirectEquityListBean directEquityList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public DirectEquityListBean getDirectEquityList() {
            return directEquityList;
        }

        public void setDirectEquityList(DirectEquityListBean directEquityList) {
            this.directEquityList = directEquityList;
        }

        public static class DirectEquityListBean {

            /**
             * Replacing this list with a new page gives new row objects, each with isopen back at
             * false.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * Static nested so a mapper can create rows without an outer instance.
             */
            public static class RowsBean {

                /**
                 * name and realName are separate fields; neither is filled from the other.
                 */
                private String name;
                private String realName;
                private String mobile;
                /**
                 * code and memberCode are separate strings; neither is derived from the other.
                 */
                private String code;
                private String memberCode;
                private int level;
                /**
                 * Price kept as text; parse with BigDecimal before any sum.
                 */
                private String livePrice;
                private String liveCreateDate;
                /**
                 * Defaults to 0 when unset, so only an explicit -1 marks a refund; a check such as
                 * payStatus < 0 also catches -1.
                 */
                private int payStatus;
                /**
                 * Text like the other dates; it may be null or empty.
                 */
                private String refundTime;
                /**
                 * Accessors are isIsopen and setIsopen; a mapper that fills by field name sets
                 * isopen only if the reply carries that key, so rows otherwise start collapsed.
                 */
                private boolean isopen;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getMemberCode() {
                    return memberCode;
                }

                public void setMemberCode(String memberCode) {
                    this.memberCode = memberCode;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getLivePrice() {
                    return livePrice;
                }

                public void setLivePrice(String livePrice) {
                    this.livePrice = livePrice;
                }

                public String getLiveCreateDate() {
                    return liveCreateDate;
                }

                public void setLiveCreateDate(String liveCreateDate) {
                    this.liveCreateDate = liveCreateDate;
                }

                public int getPayStatus() {
                    return payStatus;
                }

                public void setPayStatus(int payStatus) {
                    this.payStatus = payStatus;
                }

                public String getRefundTime() {
                    return refundTime;
                }

                public void setRefundTime(String refundTime) {
                    this.refundTime = refundTime;
                }

                public boolean isIsopen() {
                    return isopen;
                }

                public void setIsopen(boolean isopen) {
                    this.isopen = isopen;
                }
            }
        }
    }
}
