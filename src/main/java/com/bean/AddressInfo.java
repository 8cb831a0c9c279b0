/*
 * Maps an address response whose envelope of err, msg and act wraps a DataBean. The DataBean holds
 * one address's own fields plus RecordCount and a List of ListBean entries, each a shorter address
 * record. All members only store and return values, and none checks that RecordCount equals the
 * number of entries.
 */
package com.bean;

import java.util.List;

public class AddressInfo {
    /**
     * err : 0
     * msg :
     * act : null
     * data : {"Id":"0","Consignee":"","Mobile":"","Province":"","City":"","Country":"","Address":"","IsDefault":0,"RecordCount":1,"List":[{"Id":"20","Consignee":"哈","Mobile":"","Address":"哈","IsDefault":true}]}
     */

    private int err;
    private String msg;
    /**
     * Typed Object because the sample shows null. Whatever shape arrives is kept as-is, and
     * callers must cast it themselves.
     */
    private Object act;
    /**
     * Null until set, so reading getData().getList() needs a null check at each level.
     */
    private DataBean data;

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

    public Object getAct() {
        return act;
    }

    public void setAct(Object act) {
        this.act = act;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Id : 0
         * Consignee :
         * Mobile :
         * Province :
         * City :
         * Country :
         * Address :
         * IsDefault : 0
         * RecordCount : 1
         * List : [{"Id":"20","Consignee":"哈","Mobile":"","Address":"哈","IsDefault":true}]
         */

        private String Id;
        private String Consignee;
        private String Mobile;
        private String Province;
        private String City;
        private String Country;
        private String Address;
        /**
         * IsDefault is an int here (0 in the sample) but a boolean in ListBean (true in the
         * sample). The two levels therefore expect different JSON types under the same name.
         */
        private int IsDefault;
        private int RecordCount;
        /**
         * The field named List and the type java.util.List coexist because Java resolves type
         * names and variable names separately. In setList the parameter also shadows the field,
         * hence this.List.
         */
        private List<ListBean> List;

        /**
         * RecordCount is stored as received. In the sample it is 1 and the list has one entry, but
         * nothing here keeps the two in step.
         */
        public int getRecordCount() {
            return RecordCount;
        }

        public void setRecordCount(int RecordCount) {
            this.RecordCount = RecordCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }

        /**
         * One entry of the list. Id is a String ("20" in the sample), not a number, so comparisons
         * must use equals.
         */
        public static class ListBean {
            /**
             * Id : 20
             * Consignee : 哈
             * Mobile :
             * Address : 哈
             * IsDefault : true
             */

            private String Id;
            private String Consignee;
            private String Mobile;
            private String Address;
            private boolean IsDefault;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getConsignee() {
                return Consignee;
            }

            public void setConsignee(String Consignee) {
                this.Consignee = Consignee;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            /**
             * A boolean getter built by adding an is prefix to a field that already starts with
             * Is, which gives isIsDefault.
             */
            public boolean isIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
