/*
 * Wraps a two-level category tree under data. Each category has a name and a list of sub
 * categories, and each sub category carries a name, an icon path and a code. Accessors only store
 * and return fields.
 */
package com.bean;

import java.util.List;

/**
 * Goods categories, each with its sub categories (code opens the product list).
 */
public class ClassifyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CategoriesBean> categories;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public static class CategoriesBean {

            private String name;
            /**
             * subList stays null until set, so a category with no sub categories needs a null or
             * empty check before looping.
             */
            private List<SubListBean> subList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SubListBean> getSubList() {
                return subList;
            }

            public void setSubList(List<SubListBean> subList) {
                this.subList = subList;
            }

            public static class SubListBean {

                private String name;
                /**
                 * iconPath is kept as the given text; nothing here checks or completes it.
                 */
                private String iconPath;
                /**
                 * code is text, so compare it with equals; leading zeros are kept.
                 */
                private String code;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIconPath() {
                    return iconPath;
                }

                public void setIconPath(String iconPath) {
                    this.iconPath = iconPath;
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
}
