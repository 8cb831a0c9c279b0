package com.bean;

/**
 * Totals of the ticked cart products: price, number of items and their cart ids joined by commas.
 */
public class PriceAndCount {

    private double price;
    private int count;
    private String ids;

    public PriceAndCount(double price, int count, String ids) {
        this.price = price;
        this.count = count;
        this.ids = ids;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getIds() {
        return ids;
    }
}
