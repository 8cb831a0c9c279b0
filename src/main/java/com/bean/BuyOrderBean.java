/*
 * Carries a checkout result: an error code, a message, and data holding the quantity, price parts,
 * order number, the product with its store, and the delivery address. Every nested class also
 * implements Serializable, because Java serialization requires it of each non-transient field's
 * object. Adding a non-serializable field anywhere in the tree makes writing the object throw
 * NotSerializableException. The price parts are stored side by side and nothing here adds them up,
 * so sumPrice is only whatever value was set.
 */
package com.bean;

import java.io.Serializable;

/**
 * Single-product checkout preview, and the reply of the order submit (data.orderNo). Serializable:
 * passed in an intent.
 */
public class BuyOrderBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape and any change
     * to a member changes it. err reads 0 and msg reads null until set.
     */
    private int err;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * data.buyNum and product.buyNum are two independent fields; setting one never changes the
         * other, so code that edits a quantity must update both if both are shown.
         */
        private int buyNum;
        /**
         * The price parts are doubles, so sums carry binary rounding: 0.1 + 0.2 evaluates to
         * 0.30000000000000004. Round amounts, for example with BigDecimal or a two-decimal format,
         * before showing or comparing them.
         */
        private double payPrice;
        private double memberDiscount;
        private double logisticsFee;
        private double promotionDiscountPrice;
        private double sumPrice;
        /**
         * orderNo stays null until set, so code that needs it must check for null first.
         */
        private String orderNo;
        /**
         * product and address stay null until set, so product.getStore().getName() needs a null
         * check on each object along the way.
         */
        private ProductBean product;
        private AddressBean address;

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public double getMemberDiscount() {
            return memberDiscount;
        }

        public void setMemberDiscount(double memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public double getLogisticsFee() {
            return logisticsFee;
        }

        public void setLogisticsFee(double logisticsFee) {
            this.logisticsFee = logisticsFee;
        }

        public double getPromotionDiscountPrice() {
            return promotionDiscountPrice;
        }

        public void setPromotionDiscountPrice(double promotionDiscountPrice) {
            this.promotionDiscountPrice = promotionDiscountPrice;
        }

        public double getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * Declared Serializable on its own: being nested in a Serializable class does not make a
         * class serializable.
         */
        public static class ProductBean implements Serializable {

            private String id;
            private String name;
            private String image;
            private String specName;
            private double salePrice;
            private int buyNum;
            private StoreBean store;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            /**
             * StoreBean must implement Serializable too, because it is a field of ProductBean and
             * is written with it.
             */
            public static class StoreBean implements Serializable {

                private String name;
                private String logoUrl;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }
            }
        }

        /**
         * id is kept apart from the display text. address, consignee and mobile are plain strings
         * that nothing here formats or checks.
         */
        public static class AddressBean implements Serializable {

            private String id;
            private String address;
            private String consignee;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
