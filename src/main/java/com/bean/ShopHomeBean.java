/*
 * Models a store's page reply: err and msg, then one DataBean with the store's details, a product
 * count and a product list. Data moves one way, from getData() to the store fields or to
 * getProducts() for the product grid. Every getter returns the stored reference, and a field that
 * is never set stays null or 0.
 */
package com.bean;

import java.util.List;

/**
 * A store's home page: its data, a page of its products and its description (HTML).
 */
public class ShopHomeBean {

    /**
     * Reply status; 0 both when the reply sets 0 and when the field is never set.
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

    public static class DataBean {

        private String logoUrl;
        private String storeName;
        /**
         * Set on its own and not tied to products.size(); a page of 10 items can come with a count
         * of 250.
         */
        private int productCount;
        /**
         * Raw text handed on as is; nothing here escapes or checks it.
         */
        private String desp;
        private String storeServiceTel;
        /**
         * Only the products in this reply, so the list grows page by page if a caller appends
         * further replies.
         */
        private List<ProductsBean> products;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public String getStoreServiceTel() {
            return storeServiceTel;
        }

        public void setStoreServiceTel(String storeServiceTel) {
            this.storeServiceTel = storeServiceTel;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Narrower than the cart item, with no quantity, spec or checked flag, since items listed
         * on the store page are not yet in a cart.
         */
        public static class ProductsBean {

            private String id;
            private String name;
            private String image;
            /**
             * A double, so formatting for display should round it, e.g. 19.9 shown with two
             * decimals as 19.90.
             */
            private double salePrice;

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

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }
        }
    }
}
