/*
 * Holds the user's home screen data in one DataBean: nickname, avatar, two balances, a coupon
 * count and two links. Balances are text and only the coupon count is numeric. Each field is read
 * through getData(), which stays null until set.
 */
package com.bean;

/**
 * The user's home data: profile, balances and links.
 */
public class UserHomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickName;
        private String avatar;
        /**
         * Balance kept as text, so math needs parsing, e.g. new BigDecimal("12.50"), which keeps
         * exact cents where a double would not.
         */
        private String coinAmt;
        /**
         * Text like coinAmt; it stays null when unset, so guard before parsing.
         */
        private String capitalAmt;
        /**
         * Numeric count; 0 both for no coupons and when the field is never set.
         */
        private int userCouponCount;
        /**
         * Link text used as given; nothing here checks that it forms a valid URL.
         */
        private String aboutUrl;
        private String serviceTel;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoinAmt() {
            return coinAmt;
        }

        public void setCoinAmt(String coinAmt) {
            this.coinAmt = coinAmt;
        }

        public String getCapitalAmt() {
            return capitalAmt;
        }

        public void setCapitalAmt(String capitalAmt) {
            this.capitalAmt = capitalAmt;
        }

        public int getUserCouponCount() {
            return userCouponCount;
        }

        public void setUserCouponCount(int userCouponCount) {
            this.userCouponCount = userCouponCount;
        }

        public String getAboutUrl() {
            return aboutUrl;
        }

        public void setAboutUrl(String aboutUrl) {
            this.aboutUrl = aboutUrl;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }
    }
}
