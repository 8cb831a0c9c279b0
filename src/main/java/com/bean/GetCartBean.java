package com.bean;

/**
 * Cart groups and their items as named by the CarView callback; the callback reads no member.
 */
public class GetCartBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
