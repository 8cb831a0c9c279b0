/*
 * Holds merchant meal statistics as a plain list of rows under data, with no page wrapper between
 * them.
 */
package com.bean;

import java.util.List;

/**
 * Merchant meal statistics, one row per meal.
 */
public class MealBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * This data field is a String inside each row, distinct from the outer data list of the
         * same name. The name and amount beside it are text too.
         */
        private String data;
        private String amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
