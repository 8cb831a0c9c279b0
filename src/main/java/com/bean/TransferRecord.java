/*
 * Lists device transfer records, each with a creation date, a device type code and the first and
 * last serial numbers of the batch. All values are stored as given, and only deviceType is
 * numeric.
 */
package com.bean;

import java.util.List;

/**
 * Device transfer records; deviceType 1 plate, 2 sticker.
 */
public class TransferRecord {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text and never parsed here, so sorting by it is by string order.
         */
        private String createDate;
        /**
         * An int code; values other than the two listed above are not handled here, and 0 means
         * unset.
         */
        private int deviceType;
        /**
         * snBegin and snEnd are strings, so comparing them is lexical: "9".compareTo("10") is
         * positive, even though 9 < 10.
         */
        private String snBegin;
        private String snEnd;
        private String remarks;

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

        public String getSnEnd() {
            return snEnd;
        }

        public void setSnEnd(String snEnd) {
            this.snEnd = snEnd;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
