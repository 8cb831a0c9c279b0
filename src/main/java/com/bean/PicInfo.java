/*
 * Carries four picture paths inside one data object, each a plain string with a getter and setter
 * and no checks. Any of the four, and data itself, can be null when not set, so a caller showing
 * the pictures must test each path before loading it.
 */
package com.bean;

/**
 * The shop photo URLs of a merchant application.
 */
public class PicInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Paths are kept exactly as given; nothing here joins them to a host.
         */
        private String shopOuterPath;
        private String shopInnerPath;
        private String checkOutPath;
        private String supplementPath;

        public String getShopOuterPath() {
            return shopOuterPath;
        }

        public void setShopOuterPath(String shopOuterPath) {
            this.shopOuterPath = shopOuterPath;
        }

        public String getShopInnerPath() {
            return shopInnerPath;
        }

        public void setShopInnerPath(String shopInnerPath) {
            this.shopInnerPath = shopInnerPath;
        }

        public String getCheckOutPath() {
            return checkOutPath;
        }

        public void setCheckOutPath(String checkOutPath) {
            this.checkOutPath = checkOutPath;
        }

        public String getSupplementPath() {
            return supplementPath;
        }

        public void setSupplementPath(String supplementPath) {
            this.supplementPath = supplementPath;
        }
    }
}
