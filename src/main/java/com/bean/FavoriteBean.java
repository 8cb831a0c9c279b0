/*
 * Holds one page of favourite products as a data wrapper around a list of entries, each giving an
 * id, name, price and image. Fields are stored exactly as set, so an entry field that was never
 * filled reads back null.
 */
package com.bean;

import java.util.List;

/**
 * Page of the user's favourite products.
 */
public class FavoriteBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned as stored, not copied. It is null rather than empty when setList was never
         * called.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String name;
            /**
             * The price is text, so any arithmetic needs parsing by the caller; no unit is fixed
             * here.
             */
            private String price;
            private String image;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
