/*
 * Holds one page of withdrawals as a data wrapper around a list of rows, each with an order code,
 * amount, creation date, state text and remarks. Every row field is a String stored exactly as
 * set, so nothing here parses or formats amounts or dates.
 */
package com.bean;

import java.util.List;

/**
 * Page of withdrawals; settleStatus is the shown state text.
 */
public class DrawBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setRows is called; getRows then returns that same list rather than a copy.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String orderCode;
            private String amount;
            private String createDate;
            /**
             * Already the text to show, so a screen can display it directly without mapping a code
             * to a label.
             */
            private String settleStatus;
            private String remarks;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getSettleStatus() {
                return settleStatus;
            }

            public void setSettleStatus(String settleStatus) {
                this.settleStatus = settleStatus;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}
