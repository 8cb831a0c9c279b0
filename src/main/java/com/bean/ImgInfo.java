package com.bean;

/**
 * Reply of the multipart image upload: data is the stored image URL.
 */
public class ImgInfo {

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
