/*
 * Holds the province list for the bank city picker, each province carrying its cities as children.
 * Text and value come with the data. letter on both levels and the parent fields on cities start
 * null and are written later through their setters, so reading them before that gives null.
 */
package com.bean;

import java.util.List;

/**
 * Provinces with their cities for the bank city picker. letter, parentName and parentCode are
 * filled by the picker.
 */
public class NewCityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String text;
        private String value;
        /**
         * Null on a province until set; the class does not derive it from text.
         */
        private String letter;
        /**
         * getChildren returns this same list, so setting letter or the parent fields on a child
         * changes the city held inside this province.
         */
        private List<ChildrenBeanX> children;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX {

            private String text;
            private String value;
            private String letter;
            /**
             * Plain stored strings with no link back to a DataBean object, so they do not follow
             * later changes to a province.
             */
            private String parentName;
            private String parentCode;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }
        }
    }
}
