/*
 * Holds one page of device return requests. The data wrapper carries the page size and a list of
 * rows, each naming the sender, the date, the device type, a serial range and an audit status.
 * Values pass through the setters unchanged, so the type codes from the class comment are not
 * checked; a 3 would be stored as readily as a 1 or 2.
 */
package com.bean;

import java.util.List;

/**
 * Page of device return requests; deviceType 1 plate, 2 sticker.
 */
public class DeviceBackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageSize;
        /**
         * Returned as the same list object that was set, so changes a caller makes to it show up
         * for every holder of this DataBean. It stays null when never set.
         */
        private List<DeviceBackListBean> deviceBackList;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<DeviceBackListBean> getDeviceBackList() {
            return deviceBackList;
        }

        public void setDeviceBackList(List<DeviceBackListBean> deviceBackList) {
            this.deviceBackList = deviceBackList;
        }

        public static class DeviceBackListBean {

            private String fromName;
            private String createDate;
            private int deviceType;
            private String snBegin;
            /**
             * The underscore is part of the field name, so the accessors are getSn_end and
             * setSn_end rather than following snBegin's style.
             */
            private String sn_end;
            private int auditStatus;

            public String getFromName() {
                return fromName;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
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

            public String getSnBegin() {
                return snBegin;
            }

            public void setSnBegin(String snBegin) {
                this.snBegin = snBegin;
            }

            public String getSn_end() {
                return sn_end;
            }

            public void setSn_end(String sn_end) {
                this.sn_end = sn_end;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }
        }
    }
}
