package com.bean;

/**
 * Encrypted reply wrapper read by HttpUtils.post and HttpUtils.request. When success is true, data
 * holds the Base64 AES text of the real reply (see AESUtils).
 */
public class HttpResPondResult {

    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
