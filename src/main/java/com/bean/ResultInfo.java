package com.bean;

/**
 * Common reply envelope. The .NET-style paths answer with err and msg, the Java-style paths with
 * success and message. err is a primitive and reads 0 when the reply has no err key.
 */
public class ResultInfo {

    private int err;
    private String msg;
    private boolean success;
    private String message;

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
}
