/*
 * Holds one page of orders as a data wrapper around a list of orders, each carrying its store,
 * state codes, paid price and a nested list of products. Nothing here computes totals: payPrice on
 * an order is stored on its own and is not summed from salePrice times buyNum of its products, so
 * the two can differ. Getters return stored references, so lists read from an order are the same
 * objects held inside it.
 */
package com.bean;

import java.util.List;

/**
 * Page of orders, each with its products.
 */
public class OrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String no;
            private String storeId;
            private String storeName;
            private String logoUrl;
            /**
             * An int code with no range checked here; it defaults to 0 when unset.
             */
            private int state;
            private int refundState;
            /**
             * Text set alongside refundState. Nothing keeps it in step with that code, so a caller
             * changing one has to change the other.
             */
            private String refundStateDesp;
            /**
             * An int flag rather than a boolean, so any int is accepted; it starts at 0 when
             * unset.
             */
            private int isShowRefund;
            /**
             * A double, so money sums built from it can carry binary rounding; for example, 0.1
             * plus 0.2 gives 0.30000000000000004.
             */
            private double payPrice;
            /**
             * Null when setProducts is never called. Each entry is an order line with its own
             * price and quantity.
             */
            private List<ProductsBean> products;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getRefundState() {
                return refundState;
            }

            public void setRefundState(int refundState) {
                this.refundState = refundState;
            }

            public String getRefundStateDesp() {
                return refundStateDesp;
            }

            public void setRefundStateDesp(String refundStateDesp) {
                this.refundStateDesp = refundStateDesp;
            }

            public int getIsShowRefund() {
                return isShowRefund;
            }

            public void setIsShowRefund(int isShowRefund) {
                this.isShowRefund = isShowRefund;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            public static class ProductsBean {

                private String id;
                private String name;
                private String image;
                private String specName;
                /**
                 * Unit price of the line as a double. For example, salePrice 12.5 with buyNum 2
                 * makes a line worth 25.0, though no code here computes that product.
                 */
                private double salePrice;
                /**
                 * Defaults to 0, so an unset quantity makes the line worth nothing in a
                 * price-times-quantity total.
                 */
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
    }
}
