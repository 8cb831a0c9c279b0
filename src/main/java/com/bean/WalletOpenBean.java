/*
 * Holds one wallet-account reply as plain fields with getters and setters: an error code and
 * message at the top, and a nested DataBean with the account and its balances. Nothing is checked
 * or converted, so each getter returns whatever was last set, and data stays null until setData is
 * called.
 */
package com.bean;

/**
 * MLY wallet account reply: the new account address, and the balances (all text).
 */
public class WalletOpenBean {

    private int err;
    private String msg;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every balance here is a String, so a caller has to parse it before comparing or adding
     * amounts. The class does no parsing and keeps text, such as an empty string, exactly as it
     * was set.
     */
    public static class DataBean {

        private String account;
        private String free;
        private String reserved;
        private String active;
        private String withdrawing;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getReserved() {
            return reserved;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getWithdrawing() {
            return withdrawing;
        }

        public void setWithdrawing(String withdrawing) {
            this.withdrawing = withdrawing;
        }
    }
}
