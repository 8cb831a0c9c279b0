/*
 * Wraps a list of coupon template rows under data. Each row holds an id, type, goods name,
 * reduction, discount, minimum spend, total count, usable times and validity type. Accessors only
 * store and return values and do not check that the fields suit the chosen coupon type.
 */
package com.bean;

import java.util.List;

/**
 * Page of a merchant's coupon templates. Amounts are in fen; discount is x100 (850 = 8.5折).
 */
public class CouponBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String id;
            /**
             * couponType and validateType are bare ints with no constants defined here; unset,
             * they read 0.
             */
            private int couponType;
            private String goodsName;
            /**
             * reduceAmount and minAmount are long, so large sums fit. As fen, the int limit of
             * 2147483647 would cap an amount at 21474836.47 yuan.
             */
            private long reduceAmount;
            /**
             * discount is an int with two implied decimals. Divide it by 100 with a floating or
             * decimal type: in int arithmetic 850 / 100 gives 8 and drops the .5.
             */
            private int discount;
            private long minAmount;
            /**
             * totalCount and usableTimes read 0 when unset, which looks the same as a real zero.
             */
            private int totalCount;
            private int usableTimes;
            private int validateType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public long getReduceAmount() {
                return reduceAmount;
            }

            public void setReduceAmount(long reduceAmount) {
                this.reduceAmount = reduceAmount;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public long getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(long minAmount) {
                this.minAmount = minAmount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getUsableTimes() {
                return usableTimes;
            }

            public void setUsableTimes(int usableTimes) {
                this.usableTimes = usableTimes;
            }

            public int getValidateType() {
                return validateType;
            }

            public void setValidateType(int validateType) {
                this.validateType = validateType;
            }
        }
    }
}
