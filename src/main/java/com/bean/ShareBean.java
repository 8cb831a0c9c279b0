/*
 * Holds the share details in one data object of four strings: a QR code image URL, a title, a text
 * and a link. Nothing is checked or built here, and each string is kept as given and may be null.
 * A caller that shares or loads the QR image must test the values it needs first.
 */
package com.bean;

/**
 * The user's QR code and share texts.
 */
public class ShareBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String qrCodeUrl;
        private String shareTitle;
        private String shareText;
        private String shareUrl;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
