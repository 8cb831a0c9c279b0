/*
 * Bundles err, msg and an untyped act around a DataBean holding one order record. The record
 * covers store fields, the order number and state, refund fields, contact and address, price
 * amounts as doubles, and a remark. It also carries a discount list of unknown element type, a
 * list of PaymentsBean entries and a list of ProductsBean lines. The classes only store and return
 * values. No method computes totals or checks that payments and product lines add up to the order
 * prices.
 */
package com.bean;

import java.util.List;

public class OrderDetailBean {

    private int err;
    private String msg;
    /**
     * Typed as Object, so its runtime type must be checked before any cast.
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

        private String StoreId;
        private String StoreName;
        private String LogoUrl;
        private String No;
        /**
         * State is an int and StateDesp a String, set separately, so the text need not match the
         * number.
         */
        private int State;
        private String StateDesp;
        private int RefundState;
        /**
         * A plain int with no unit or range enforced here; 0 is both the default and a value that
         * can be stored.
         */
        private int PayCuttoffTime;
        private String Tip;
        private String ServiceTel;
        private String OrderTime;
        private String Consignee;
        private String Mobile;
        private String Address;
        /**
         * Prices are doubles, so exact cents are not guaranteed: 0.1 plus 0.2 gives
         * 0.30000000000000004. Displaying or comparing these amounts needs rounding or BigDecimal.
         */
        private double SumPrice;
        /**
         * PayPrice is stored, not derived from SumPrice, UsedCouponPrice, LogisticsFee or
         * FullReducePrice, so it holds only what was set.
         */
        private double PayPrice;
        private double UsedCouponPrice;
        private double LogisticsFee;
        private double FullReducePrice;
        /**
         * Remark is an Object, so it can hold a string or any other value; read it with a type
         * check.
         */
        private Object Remark;
        /**
         * fileUrl is lower case unlike the other fields, so its accessors are getFileUrl and
         * setFileUrl, with a this-qualified assignment.
         */
        private String fileUrl;
        private int IsShowRefund;
        /**
         * Through a List<?>, elements can be read only as Object, and nothing but null can be
         * added.
         */
        private List<?> Discounts;
        private List<PaymentsBean> Payments;
        private List<ProductsBean> Products;

        public int getIsShowRefund() {
            return IsShowRefund;
        }

        public void setIsShowRefund(int isShowRefund) {
            // The assignment needs no this because the parameter isShowRefund differs in case from
            // the field. Renaming the parameter to IsShowRefund would make this line assign the
            // parameter to itself and leave the field unchanged.
            IsShowRefund = isShowRefund;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateDesp() {
            return StateDesp;
        }

        public void setStateDesp(String StateDesp) {
            this.StateDesp = StateDesp;
        }

        public int getRefundState() {
            return RefundState;
        }

        /**
         * Stores any int; nothing links RefundState to IsShowRefund.
         */
        public void setRefundState(int RefundState) {
            this.RefundState = RefundState;
        }

        public int getPayCuttoffTime() {
            return PayCuttoffTime;
        }

        public void setPayCuttoffTime(int PayCuttoffTime) {
            this.PayCuttoffTime = PayCuttoffTime;
        }

        public String getTip() {
            return Tip;
        }

        public void setTip(String Tip) {
            this.Tip = Tip;
        }

        public String getServiceTel() {
            return ServiceTel;
        }

        public void setServiceTel(String ServiceTel) {
            this.ServiceTel = ServiceTel;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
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

        public double getSumPrice() {
            return SumPrice;
        }

        public void setSumPrice(double SumPrice) {
            this.SumPrice = SumPrice;
        }

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double PayPrice) {
            this.PayPrice = PayPrice;
        }

        public double getUsedCouponPrice() {
            return UsedCouponPrice;
        }

        public void setUsedCouponPrice(double UsedCouponPrice) {
            this.UsedCouponPrice = UsedCouponPrice;
        }

        public double getLogisticsFee() {
            return LogisticsFee;
        }

        public void setLogisticsFee(double LogisticsFee) {
            this.LogisticsFee = LogisticsFee;
        }

        public double getFullReducePrice() {
            return FullReducePrice;
        }

        public void setFullReducePrice(double FullReducePrice) {
            this.FullReducePrice = FullReducePrice;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public List<?> getDiscounts() {
            return Discounts;
        }

        public void setDiscounts(List<?> Discounts) {
            this.Discounts = Discounts;
        }

        /**
         * Returns the list held by the bean, not a copy, so adding or removing entries through it
         * changes this order's data.
         */
        public List<PaymentsBean> getPayments() {
            return Payments;
        }

        public void setPayments(List<PaymentsBean> Payments) {
            this.Payments = Payments;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        public static class PaymentsBean {

            /**
             * AccountId and Payment are ints that read 0 when unset.
             */
            private int AccountId;
            private String PaymentName;
            private int Payment;
            /**
             * Each payment keeps its own PayPrice, and nothing checks that these add up to the
             * order's PayPrice. With doubles, an exact equality test can fail even when they do
             * add up.
             */
            private double PayPrice;

            public String getPaymentName() {
                return PaymentName;
            }

            public void setPaymentName(String PaymentName) {
                this.PaymentName = PaymentName;
            }

            public int getPayment() {
                return Payment;
            }

            public void setPayment(int Payment) {
                this.Payment = Payment;
            }

            public double getPayPrice() {
                return PayPrice;
            }

            public void setPayPrice(double PayPrice) {
                this.PayPrice = PayPrice;
            }

            public int getAccountId() {
                return AccountId;
            }

            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }
        }

        /**
         * One product line: identity and display strings plus price and quantity, all set
         * independently.
         */
        public static class ProductsBean {

            private String Id;
            private String Name;
            private String SpecName;
            private String Image;
            /**
             * SalePrice is a double and BuyNum an int, so a line total of SalePrice * BuyNum is a
             * double: 19.9 * 3 yields 59.699999999999996, not 59.7.
             */
            private double SalePrice;
            private int BuyNum;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSpecName() {
                return SpecName;
            }

            public void setSpecName(String SpecName) {
                this.SpecName = SpecName;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public double getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(double SalePrice) {
                this.SalePrice = SalePrice;
            }

            public int getBuyNum() {
                return BuyNum;
            }

            public void setBuyNum(int BuyNum) {
                this.BuyNum = BuyNum;
            }
        }
    }
}
