/*
 * Holds a shopping cart as three nested levels: the root wraps one DataBean, whose list has one
 * ListBean per store, and each store holds its ProductsBean line items. A line item is reached
 * top-down, as getData().getList().get(i).getProducts().get(j). Each getter returns the stored
 * reference itself, so editing a returned list edits the bean. No field is validated or computed
 * here, and a field that is never set keeps Java's default of null, 0 or false.
 */
package com.bean;

import java.util.List;

/**
 * Cart grouped by store. checked marks the store or product ticked on screen only.
 */
public class ShopCarBean {

    /**
     * Stays null until set, so callers must check it before calling getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an enclosing ShopCarBean instance, which a
     * reflective mapper needs.
     */
    public static class DataBean {

        /**
         * Store order in this list is the order in which stores are read and shown, because
         * nothing here sorts it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String storeName;
            private String logoUrl;
            /**
             * This store flag and each product's own checked flag are separate fields, and no code
             * here keeps them in step; ticking a store sets nothing on its products.
             */
            private boolean checked;
            /**
             * Same list object that getProducts hands out, so removing an item through the getter
             * removes it from the cart model.
             */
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

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * Field names differ from the checkout ProductsBean (productName, productImage,
             * productSpec against name, image, specName), so moving data between the two means
             * copying field by field.
             */
            public static class ProductsBean {

                /**
                 * id and productId are separate strings and are both kept; nothing here makes one
                 * stand for the other.
                 */
                private String id;
                private String productId;
                private String productName;
                private String productImage;
                private String productSpec;
                /**
                 * Held as a double, so line totals carry binary rounding: 0.1 * 3 gives
                 * 0.30000000000000004 and needs rounding before display.
                 */
                private double salePrice;
                /**
                 * Defaults to 0 when unset; a cart total built as salePrice * buyNum then adds
                 * nothing for that item.
                 */
                private int buyNum;
                private boolean checked;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductImage() {
                    return productImage;
                }

                public void setProductImage(String productImage) {
                    this.productImage = productImage;
                }

                public String getProductSpec() {
                    return productSpec;
                }

                public void setProductSpec(String productSpec) {
                    this.productSpec = productSpec;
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

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
