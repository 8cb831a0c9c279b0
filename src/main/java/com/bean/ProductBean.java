/*
 * Describes one product as a whole, with its price and stock, alongside a list of spec rows and
 * the store that sells it, all under one data object. Each nested class declares Serializable
 * itself. Java serialization walks the whole object graph and throws NotSerializableException on
 * any field whose type does not implement the interface. Top-level price and stock sit beside
 * per-spec rows that carry their own salePrice, marketPrice and stock, and nothing here keeps the
 * two in step. The classes only hold values; choosing a spec row or checking stock is left to the
 * caller.
 */
package com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Product detail. specQuantity is the number of spec levels (0, 1 or 2). Serializable: passed in
 * an intent.
 */
public class ProductBean implements Serializable {

    /**
     * Null until setData runs; an instance with null data is serialized and read back with data
     * still null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class does not become serializable through its outer class, so each level
     * must declare the interface itself.
     */
    public static class DataBean implements Serializable {

        private String productId;
        private String productName;
        private int stock;
        private double salePrice;
        private double marketPrice;
        /**
         * A null or empty list is held as is; a caller showing images must handle both cases.
         */
        private List<String> productImages;
        /**
         * Nothing ties this count to the size of productSpecs or to which of specDesp1 and
         * specDesp2 are set, so a caller reading specs should test the list as well.
         */
        private int specQuantity;
        private String specDesp1;
        private String specDesp2;
        private List<ProductSpecsBean> productSpecs;
        /**
         * An int flag rather than a boolean; this class gives its values no meaning beyond holding
         * them.
         */
        private int isCanAddToCart;
        private boolean isFavorite;
        private String despUrl;
        /**
         * Null when unset; it is Serializable too, so a product passed whole keeps its store with
         * it.
         */
        private StoreDataBean storeData;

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

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public List<String> getProductImages() {
            return productImages;
        }

        public void setProductImages(List<String> productImages) {
            this.productImages = productImages;
        }

        public int getSpecQuantity() {
            return specQuantity;
        }

        public void setSpecQuantity(int specQuantity) {
            this.specQuantity = specQuantity;
        }

        public String getSpecDesp1() {
            return specDesp1;
        }

        public void setSpecDesp1(String specDesp1) {
            this.specDesp1 = specDesp1;
        }

        public String getSpecDesp2() {
            return specDesp2;
        }

        public void setSpecDesp2(String specDesp2) {
            this.specDesp2 = specDesp2;
        }

        public List<ProductSpecsBean> getProductSpecs() {
            return productSpecs;
        }

        public void setProductSpecs(List<ProductSpecsBean> productSpecs) {
            this.productSpecs = productSpecs;
        }

        public int getIsCanAddToCart() {
            return isCanAddToCart;
        }

        public void setIsCanAddToCart(int isCanAddToCart) {
            this.isCanAddToCart = isCanAddToCart;
        }

        /**
         * The accessors are isIsFavorite and setIsFavorite, built from the full field name; code
         * looking for isFavorite() will not find it.
         */
        public boolean isIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getDespUrl() {
            return despUrl;
        }

        public void setDespUrl(String despUrl) {
            this.despUrl = despUrl;
        }

        public StoreDataBean getStoreData() {
            return storeData;
        }

        public void setStoreData(StoreDataBean storeData) {
            this.storeData = storeData;
        }

        /**
         * One spec row; its salePrice, marketPrice and stock stand apart from the fields of the
         * same name in DataBean.
         */
        public static class ProductSpecsBean implements Serializable {

            private String specId;
            private String spec1Value;
            private String spec2Value;
            private double salePrice;
            private double marketPrice;
            private int stock;

            public String getSpecId() {
                return specId;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public String getSpec1Value() {
                return spec1Value;
            }

            public void setSpec1Value(String spec1Value) {
                this.spec1Value = spec1Value;
            }

            public String getSpec2Value() {
                return spec2Value;
            }

            public void setSpec2Value(String spec2Value) {
                this.spec2Value = spec2Value;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        /**
         * Summary of the selling store; productCount is a plain int and reads 0 when unset.
         */
        public static class StoreDataBean implements Serializable {

            private String id;
            private String storeName;
            private int productCount;
            private String logoUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
        }
    }
}
