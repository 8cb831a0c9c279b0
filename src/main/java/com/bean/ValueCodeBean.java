package com.bean;

/**
 * Reply of the SMS code check: data is true when the code is right.
 */
public class ValueCodeBean {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
