package com.bean;

/**
 * What a WeChat payment was started for ("order" or "recharge") and the order number, kept in App
 * until the pay result comes back.
 */
public class PayParam {

    private String from;
    private String no;

    public PayParam(String from, String no) {
        this.from = from;
        this.no = no;
    }

    public String getFrom() {
        return from;
    }

    public String getNo() {
        return no;
    }
}
