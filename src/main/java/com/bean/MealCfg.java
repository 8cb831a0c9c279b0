package com.bean;

/**
 * Meal configuration rows of MealCfgAdapter: the meal name and its description. No
 * caller fills it.
 */
public class MealCfg {

    public static class DataBean {

        private String name;
        private String setMealDesc;

        public String getName() {
            return name;
        }

        public String getSetMealDesc() {
            return setMealDesc;
        }
    }
}
