/*
 * Carries a checkout preview as an err/msg header plus one DataBean with totals, per-store product
 * lists and one delivery address. Every nested type implements Serializable, because Java
 * serialization walks the whole object graph and fails on the first member that does not. None of
 * them declares a serialVersionUID, so Java derives one from each class's shape, and the writing
 * and reading sides must share the same fields. The lists must also be serializable
 * implementations such as ArrayList.
 */
package com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Checkout preview of the ticked cart items, grouped by store. Serializable: passed in an intent.
 */
public class ShopCarDetailBean implements Serializable {

    /**
     * Int status of the reply; it stays 0 when the field is never set.
     */
    private int err;
    /**
     * Message text that travels with err; it can be null when not set.
     */
    private String msg;
    /**
     * Null unless set, so any read of totals or stores should check it first.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like its parent; if it were not, serializing ShopCarDetailBean would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The four amounts are stored as given; nothing here derives payPrice from sumPrice,
         * memberDiscount or logisticsFee, so they can disagree if set by hand.
         */
        private double payPrice;
        private double memberDiscount;
        private double logisticsFee;
        private double sumPrice;
        /**
         * Total count stored apart from each product's buyNum; it is not summed from the stores,
         * so edits to products do not update it.
         */
        private int buyNum;
        /**
         * Each StoresBean carries its own products, so the checkout screen walks stores first and
         * then their products.
         */
        private List<StoresBean> stores;
        /**
         * Single address; it stays null when never set, and every later getter call on it needs
         * that case handled.
         */
        private AddressBean address;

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

        public double getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public List<StoresBean> getStores() {
            return stores;
        }

        public void setStores(List<StoresBean> stores) {
            this.stores = stores;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * Has no checked flag, unlike the cart's ListBean, since only items already chosen make up
         * this preview.
         */
        public static class StoresBean implements Serializable {

            private String storeName;
            private String logoUrl;
            private List<ProductsBean> products;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * Must stay Serializable, because it sits inside the List of a serializable
             * StoresBean.
             */
            public static class ProductsBean implements Serializable {

                private String id;
                private String name;
                private String image;
                private String specName;
                private double salePrice;
                private int buyNum;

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
            }
        }

        /**
         * Serializable for the same reason as the other nested types: it is reachable from
         * DataBean.address.
         */
        public static class AddressBean implements Serializable {

            private String id;
            private String address;
            private String consignee;
            /**
             * Kept as text, so leading zeros and a leading plus sign survive, which an int or long
             * would lose.
             */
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
