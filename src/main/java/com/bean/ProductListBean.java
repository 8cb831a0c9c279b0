/*
 * Holds one reply listing products and regions as two lists inside a single data object. Each
 * ProductsBean carries only id, name, image and salePrice. Each RegionsBean pairs a name with a
 * code. No class here implements Serializable, unlike the product detail bean, so these objects
 * cannot be passed anywhere that needs a Serializable value as they stand.
 */
package com.bean;

import java.util.List;

/**
 * Page of products; regions are the sub categories shown as tabs.
 */
public class ProductListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ProductsBean> products;
        /**
         * The region list and the product list are separate, with no link between them here; any
         * filtering by code happens outside this class.
         */
        private List<RegionsBean> regions;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public List<RegionsBean> getRegions() {
            return regions;
        }

        public void setRegions(List<RegionsBean> regions) {
            this.regions = regions;
        }

        public static class ProductsBean {

            private String id;
            private String name;
            private String image;
            /**
             * Primitive double, so a missing price reads as 0.0.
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

        public static class RegionsBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
