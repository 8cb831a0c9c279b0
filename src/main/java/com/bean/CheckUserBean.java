/*
 * Holds a lookup reply: a success flag, a message, and the matched user's id, account, name and
 * phone, all plain fields with no logic.
 */
package com.bean;

/**
 * User lookup by code (Java style); data is null when no user matches.
 */
public class CheckUserBean {

    /**
     * success reads false until set, so a reply that never set it looks like a failure.
     */
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Check getData() for null before calling getId() on it, or the call throws
     * NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String account;
        private String name;
        /**
         * phone is text, so it keeps leading zeros and any plus sign.
         */
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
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
    }
}
