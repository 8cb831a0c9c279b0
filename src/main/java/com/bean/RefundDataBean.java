/*
 * Holds one reply in two layers: err and msg at the top give the outcome, and a data object holds
 * the paid amount, the refund types as plain strings and the product lines. Because err is a
 * primitive int, it reads 0 when it was never set, so a reply without err cannot be told apart
 * from err 0. Each ProductsBean holds a unit salePrice and a buyNum count. A line total, such as
 * 19.9 times 2 = 39.8, is left to the caller, and double arithmetic may need rounding before it is
 * shown.
 */
package com.bean;

import java.util.List;

/**
 * After-sale screen data: the cash paid, the refund types offered and the products.
 */
public class RefundDataBean {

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

    public static class DataBean {

        /**
         * Held apart from the product prices; nothing here checks that it equals their sum.
         */
        private double cashPayPrice;
        /**
         * The strings are kept as sent, in the list's own order.
         */
        private List<String> refundTypes;
        private List<ProductsBean> products;

        public double getCashPayPrice() {
            return cashPayPrice;
        }

        public void setCashPayPrice(double cashPayPrice) {
            this.cashPayPrice = cashPayPrice;
        }

        public List<String> getRefundTypes() {
            return refundTypes;
        }

        public void setRefundTypes(List<String> refundTypes) {
            this.refundTypes = refundTypes;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public static class ProductsBean {

            private String name;
            private String image;
            private String specName;
            private double salePrice;
            private int buyNum;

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
