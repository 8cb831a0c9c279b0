/*
 * Holds the login result: an err code and one DataBean with the access token, user id, account,
 * profile fields and the wallet's tokenAddress. Callers read the session values through getData(),
 * so a null data means no usable login.
 */
package com.bean;

/**
 * Login reply (.NET style). App keeps it as the logged-in user; tokenAddress is empty until the
 * wallet is opened.
 */
public class UserBean {

    /**
     * The only status field; there is no msg, so this bean cannot pass on any message text.
     */
    private int err;
    /**
     * Stays null when login sets nothing, and getData().getAccessToken() would then throw.
     */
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
         * Kept as plain text in this bean, and anything holding the bean can read it.
         */
        private String accessToken;
        private String userId;
        private String account;
        private String nickname;
        private String avatar;
        /**
         * Test for both null and empty before treating the wallet as open.
         */
        private String tokenAddress;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTokenAddress() {
            return tokenAddress;
        }

        public void setTokenAddress(String tokenAddress) {
            this.tokenAddress = tokenAddress;
        }
    }
}
