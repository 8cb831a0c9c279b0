/*
 * Holds one coupon template as a wrapper whose data field carries a nested DataBean of plain
 * fields. Nothing here computes or checks values: each setter stores its argument unchanged and
 * each getter hands back the stored value. The rules on amounts, threshold and usable times in the
 * class comment are therefore kept only by whatever fills and reads these fields.
 */
package com.bean;

/**
 * One coupon template. Amounts are in fen, minAmount -1 means no threshold, usableTimes <= 0
 * unlimited.
 */
public class CouponTemDetail {

    /**
     * Null until setData is called, so reading any template field through getData first needs a
     * null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int couponType;
        private String goodsName;
        private String goodsId;
        private int discount;
        /**
         * Defaults to 0, which under the class rule already reads as unlimited if setUsableTimes
         * is never called.
         */
        private int usableTimes;
        /**
         * Held in fen as a long, so 1500 stands for 15.00, and values above the int limit of
         * 2147483647 still fit.
         */
        private long reduceAmount;
        /**
         * Only -1 carries the no-threshold meaning. A value such as 10000 is a threshold of
         * 100.00, and the setter stores whatever it is given, including other negatives.
         */
        private long minAmount;
        private int totalCount;
        private String templateDescription;
        private int maxEffectiveDays;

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

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getUsableTimes() {
            return usableTimes;
        }

        public void setUsableTimes(int usableTimes) {
            this.usableTimes = usableTimes;
        }

        public long getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(long reduceAmount) {
            this.reduceAmount = reduceAmount;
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

        public String getTemplateDescription() {
            return templateDescription;
        }

        public void setTemplateDescription(String templateDescription) {
            this.templateDescription = templateDescription;
        }

        public int getMaxEffectiveDays() {
            return maxEffectiveDays;
        }

        public void setMaxEffectiveDays(int maxEffectiveDays) {
            this.maxEffectiveDays = maxEffectiveDays;
        }
    }
}
