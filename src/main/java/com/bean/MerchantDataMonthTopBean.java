/*
 * Bundles code, message and a success flag around a DataBean with three parts. The first is a
 * TransDataBean holding four sets of activeNum, totalAmt and transNum. The second is a list of
 * YesterdayTranseBean entries of code, name and total, and the third a list of TearmTopBean
 * entries of name, registerNum and total. Every value in the payload is a String, so any sums or
 * sorting need parsing by the caller. The getters return the same objects that were set, so
 * changes made through a getter's result change the bean's data.
 */
package com.bean;

import java.util.List;

public class MerchantDataMonthTopBean {

    /**
     * code and success are set independently, and nothing here makes one follow from the other.
     */
    private int code;
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, so transData and the two lists can only be reached
     * after a null check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private TransDataBean transData;
        /**
         * Null when never set, which is a different state from an empty list for callers that
         * iterate it.
         */
        private List<YesterdayTranseBean> yesterdayTranse;
        /**
         * Entries keep whatever order the setter received; nothing here sorts by total or
         * registerNum.
         */
        private List<TearmTopBean> tearmTop;

        /**
         * Returns the same TransDataBean object that was set, so changes made through it are seen
         * by every holder of this DataBean.
         */
        public TransDataBean getTransData() {
            return transData;
        }

        public void setTransData(TransDataBean transData) {
            this.transData = transData;
        }

        public List<YesterdayTranseBean> getYesterdayTranse() {
            return yesterdayTranse;
        }

        public void setYesterdayTranse(List<YesterdayTranseBean> yesterdayTranse) {
            this.yesterdayTranse = yesterdayTranse;
        }

        public List<TearmTopBean> getTearmTop() {
            return tearmTop;
        }

        public void setTearmTop(List<TearmTopBean> tearmTop) {
            this.tearmTop = tearmTop;
        }

        public static class TransDataBean {

            /**
             * ZfbMapBean, YsfMapBean, TotalMapBean and WxMapBean declare the same three fields but
             * are distinct classes. An instance of one cannot be passed where another is expected,
             * so shared handling must be written per class or go through the getters.
             */
            private ZfbMapBean zfbMap;
            private YsfMapBean ysfMap;
            /**
             * totalMap is stored alongside the other three, not computed from them, so it need not
             * equal their sum.
             */
            private TotalMapBean totalMap;
            private WxMapBean wxMap;

            public ZfbMapBean getZfbMap() {
                return zfbMap;
            }

            public void setZfbMap(ZfbMapBean zfbMap) {
                this.zfbMap = zfbMap;
            }

            public YsfMapBean getYsfMap() {
                return ysfMap;
            }

            public void setYsfMap(YsfMapBean ysfMap) {
                this.ysfMap = ysfMap;
            }

            public TotalMapBean getTotalMap() {
                return totalMap;
            }

            public void setTotalMap(TotalMapBean totalMap) {
                this.totalMap = totalMap;
            }

            public WxMapBean getWxMap() {
                return wxMap;
            }

            public void setWxMap(WxMapBean wxMap) {
                this.wxMap = wxMap;
            }

            public static class ZfbMapBean {

                private String activeNum;
                /**
                 * Amounts and counts are text: a totalAmt of "12.50" and a transNum of "3" must be
                 * parsed with new BigDecimal or Integer.parseInt. A null or non-numeric value
                 * makes that parse throw.
                 */
                private String totalAmt;
                private String transNum;

                public String getActiveNum() {
                    return activeNum;
                }

                public void setActiveNum(String activeNum) {
                    this.activeNum = activeNum;
                }

                public String getTotalAmt() {
                    return totalAmt;
                }

                public void setTotalAmt(String totalAmt) {
                    this.totalAmt = totalAmt;
                }

                public String getTransNum() {
                    return transNum;
                }

                public void setTransNum(String transNum) {
                    this.transNum = transNum;
                }
            }

            /**
             * Same three String fields as ZfbMapBean, each set separately.
             */
            public static class YsfMapBean {

                private String activeNum;
                private String totalAmt;
                private String transNum;

                public String getActiveNum() {
                    return activeNum;
                }

                public void setActiveNum(String activeNum) {
                    this.activeNum = activeNum;
                }

                public String getTotalAmt() {
                    return totalAmt;
                }

                public void setTotalAmt(String totalAmt) {
                    this.totalAmt = totalAmt;
                }

                public String getTransNum() {
                    return transNum;
                }

                public void setTransNum(String transNum) {
                    this.transNum = transNum;
                }
            }

            public static class TotalMapBean {

                private String activeNum;
                private String totalAmt;
                private String transNum;

                public String getActiveNum() {
                    return activeNum;
                }

                public void setActiveNum(String activeNum) {
                    this.activeNum = activeNum;
                }

                public String getTotalAmt() {
                    return totalAmt;
                }

                public void setTotalAmt(String totalAmt) {
                    this.totalAmt = totalAmt;
                }

                public String getTransNum() {
                    return transNum;
                }

                public void setTransNum(String transNum) {
                    this.transNum = transNum;
                }
            }

            public static class WxMapBean {

                private String activeNum;
                private String totalAmt;
                private String transNum;

                public String getActiveNum() {
                    return activeNum;
                }

                public void setActiveNum(String activeNum) {
                    this.activeNum = activeNum;
                }

                public String getTotalAmt() {
                    return totalAmt;
                }

                public void setTotalAmt(String totalAmt) {
                    this.totalAmt = totalAmt;
                }

                public String getTransNum() {
                    return transNum;
                }

                public void setTransNum(String transNum) {
                    this.transNum = transNum;
                }
            }
        }

        /**
         * Holds three strings: code, name and total. The accessors start with total, so field
         * order and accessor order differ, but the names match.
         */
        public static class YesterdayTranseBean {

            private String code;
            private String name;
            private String total;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds three strings per entry. registerNum and total are text, so comparing "9" and "10"
         * as strings puts "10" first; ranking by number needs parsing.
         */
        public static class TearmTopBean {

            private String name;
            private String registerNum;
            private String total;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getRegisterNum() {
                return registerNum;
            }

            public void setRegisterNum(String registerNum) {
                this.registerNum = registerNum;
            }
        }
    }
}
