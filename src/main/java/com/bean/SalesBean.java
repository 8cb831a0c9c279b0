/*
 * Pairs the success and message outcome with a data object holding name, phone and department
 * name, all strings. success is a primitive boolean, so it reads false whenever it was not set.
 * data stays null on replies that carry only the outcome, so check success and test data for null
 * before reading from it.
 */
package com.bean;

/**
 * Base info of a salesman or agent (Java style); also read as the plain success/message reply.
 */
public class SalesBean {

    private boolean success;
    private String message;
    /**
     * Null on replies that carry only success and message.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String phone;
        private String deptName;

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

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
