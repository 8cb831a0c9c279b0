/*
 * Holds a list of coupon description templates directly under data, each with a detail text and
 * remarks stored exactly as set.
 */
package com.bean;

import java.util.List;

/**
 * Coupon description templates.
 */
public class ModelBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both fields are plain text and default to null when absent.
         */
        private String detail;
        private String remarks;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
