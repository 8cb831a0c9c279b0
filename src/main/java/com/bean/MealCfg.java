package com.bean;

import java.util.List;

/**
 * Meal configuration rows: the meal name and its description.
 */
public class MealCfg {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String setMealDesc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSetMealDesc() {
            return setMealDesc;
        }

        public void setSetMealDesc(String setMealDesc) {
            this.setMealDesc = setMealDesc;
        }
    }
}
