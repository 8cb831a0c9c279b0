/*
 * Holds the latest app version as an err code and one DataBean with a version name, a download URL
 * and change-log text. A caller compares versionName with the installed version to decide whether
 * to offer downloadUrl.
 */
package com.bean;

/**
 * Latest app version: versionName ("1.2.3"), APK download URL and change log.
 */
public class VersionBean {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * String order is not version order: "1.10.0".compareTo("1.9.0") is negative, so split on
         * dots and compare each part as a number.
         */
        private String versionName;
        private String downloadUrl;
        /**
         * Change-log text shown as given.
         */
        private String versionData;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getVersionData() {
            return versionData;
        }

        public void setVersionData(String versionData) {
            this.versionData = versionData;
        }
    }
}
