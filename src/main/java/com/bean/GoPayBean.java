/*
 * Holds the result of one payment-related call: an integer err, a text msg, an untyped act and a
 * DataBean of order details. Values arrive through setters or reflection and are read back
 * unchanged, with no logic or required call order.
 */
package com.bean;

public class GoPayBean {

    private int err;
    private String msg;
    /**
     * act is typed as Object, so any value can be stored, and a reader must cast to the type it
     * expects.
     */
    private Object act;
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
         * The capitalized field names differ from the JavaBeans names derived from the getters.
         * For example, getOrderNo gives "orderNo", while the field is "OrderNo", so field-based
         * and getter-based binding use different keys.
         */
        private String OrderNo;
        private String CreateTime;
        private String Consignee;
        private String Address;
        private String No;
        /**
         * The prices and the balance are kept as Strings, so a caller that does arithmetic must
         * parse them first.
         */
        private String PayPrice;
        private String SumPrice;
        /**
         * A primitive int, so when no value is set it reads as 0, which looks the same as an
         * explicit zero.
         */
        private int PayTimeSpan;
        private String CapitalBalance;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(String PayPrice) {
            this.PayPrice = PayPrice;
        }

        public String getSumPrice() {
            return SumPrice;
        }

        public void setSumPrice(String SumPrice) {
            this.SumPrice = SumPrice;
        }

        public int getPayTimeSpan() {
            return PayTimeSpan;
        }

        public void setPayTimeSpan(int PayTimeSpan) {
            this.PayTimeSpan = PayTimeSpan;
        }

        public String getCapitalBalance() {
            return CapitalBalance;
        }

        public void setCapitalBalance(String CapitalBalance) {
            this.CapitalBalance = CapitalBalance;
        }
    }
}
