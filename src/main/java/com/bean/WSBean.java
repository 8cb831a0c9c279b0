/*
 * Holds a short reply: err and msg, then one DataBean with an int state and a url. The favourite
 * toggle reads state, and other calls read url, so each caller uses only one of the two.
 */
package com.bean;

/**
 * Small reply: data.state is the favourite state after a toggle (1 = favourite), data.url a page
 * link.
 */
public class WSBean {

    /**
     * Status of the call; 0 also when unset.
     */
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

    public static class DataBean {

        /**
         * Defaults to 0 when unset, so a reply without state reads as not favourite.
         */
        private int state;
        /**
         * Link used as given; it stays null when a reply fills only state.
         */
        private String url;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
