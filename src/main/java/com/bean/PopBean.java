package com.bean;

/**
 * One row of a wheel popup: param is the shown text, value the code handed back, id an optional
 * key (often "").
 */
public class PopBean {

    private String id;
    private String param;
    private String value;

    public PopBean(String id, String param, String value) {
        this.id = id;
        this.param = param;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getParam() {
        return param;
    }

    public String getValue() {
        return value;
    }
}
