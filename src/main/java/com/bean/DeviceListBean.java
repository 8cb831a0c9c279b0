/*
 * Holds the devices a salesman has, with three counts beside the device list. The counts and the
 * list are set separately and nothing ties them together. allCount is not computed from actCount
 * plus unActCount, and none of the counts is derived from the size of devices, so a page can show
 * totals that differ from the rows it holds.
 */
package com.bean;

import java.util.List;

/**
 * Devices a salesman holds, with counts; status 1 not active, 2 active.
 */
public class DeviceListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int actCount;
        private int unActCount;
        /**
         * Kept as its own value. For example, actCount 3 and unActCount 2 make this 5 only if the
         * sender sets it so.
         */
        private int allCount;
        private List<DevicesBean> devices;

        public int getActCount() {
            return actCount;
        }

        public void setActCount(int actCount) {
            this.actCount = actCount;
        }

        public int getUnActCount() {
            return unActCount;
        }

        public void setUnActCount(int unActCount) {
            this.unActCount = unActCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        public void setDevices(List<DevicesBean> devices) {
            this.devices = devices;
        }

        public static class DevicesBean {

            private String payCode;
            private String createDate;
            private int deviceType;
            private String remarks;
            /**
             * Defaults to 0, which is neither of the two status codes in the class comment, so a
             * row whose status was never set matches neither.
             */
            private int status;

            public String getPayCode() {
                return payCode;
            }

            public void setPayCode(String payCode) {
                this.payCode = payCode;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
