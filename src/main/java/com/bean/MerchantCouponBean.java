/*
 * Holds one page of the customer's coupons as a data wrapper around a list of rows. Each row gives
 * the coupon's name, a type code, a value and a threshold, its description and validity text, plus
 * a flag the screen sets on the row itself.
 */
package com.bean;

import java.util.List;

/**
 * Page of the customer's coupons; type 4 is a discount (折), minAmount 0 means no threshold.
 * isopenrule is the rule text's expanded state on screen only.
 */
public class MerchantCouponBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned as stored, not copied; null until setRows runs.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String name;
            private int type;
            /**
             * A double, so fractional figures such as 8.5 are kept; how the figure reads depends
             * on type.
             */
            private double value;
            /**
             * Only exactly 0 means no threshold, so any positive value such as 50 sets one.
             */
            private double minAmount;
            private String templateDescription;
            private String validate;
            /**
             * Starts false on each row, so every rule text begins collapsed, and setIsopenrule
             * changes the row in place.
             */
            private boolean isopenrule;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(double minAmount) {
                this.minAmount = minAmount;
            }

            public String getTemplateDescription() {
                return templateDescription;
            }

            public void setTemplateDescription(String templateDescription) {
                this.templateDescription = templateDescription;
            }

            public String getValidate() {
                return validate;
            }

            public void setValidate(String validate) {
                this.validate = validate;
            }

            public boolean isIsopenrule() {
                return isopenrule;
            }

            public void setIsopenrule(boolean isopenrule) {
                this.isopenrule = isopenrule;
            }
        }
    }
}
