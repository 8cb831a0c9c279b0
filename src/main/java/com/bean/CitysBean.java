/*
 * Models a three-level region tree: CitysBean is a province, its children are ChildrenBeanX
 * cities, and their children are ChildrenBean districts. Each level has the same text/value pair.
 * Only the top two levels have children, so a walk goes province, city, district and stops there.
 */
package com.bean;

import java.util.List;

/**
 * A province of the local city list (assets/citys.js) with its cities and their districts; value
 * is the region code.
 */
public class CitysBean {

    private String text;
    private String value;
    /**
     * children stays null until set, so check for null or empty before indexing. For example,
     * get(0) on an empty list throws IndexOutOfBoundsException.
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

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public static class ChildrenBeanX {

        private String text;
        private String value;
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * ChildrenBean has no children field, so the tree ends at this third level.
         */
        public static class ChildrenBean {

            private String text;
            private String value;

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
        }
    }
}
