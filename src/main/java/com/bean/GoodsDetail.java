/*
 * Holds one coupon goods item in a data wrapper: its name, price, description, main picture and
 * list of detail pictures. It shares the name, price and main picture fields with a goods page row
 * and adds the description and detail pictures.
 */
package com.bean;

import java.util.List;

/**
 * One coupon goods item; goodsAmount is in fen, detailPaths are image URLs.
 */
public class GoodsDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String goodsName;
        /**
         * In fen as a long, the same unit as GoodsBean rows, so 100 stands for 1.00.
         */
        private long goodsAmount;
        private String goodsDesc;
        private String mainPicPath;
        /**
         * Kept in the order it was set. It is null when no list was given, so an item without
         * detail pictures can read back as null rather than an empty list.
         */
        private List<String> detailPaths;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public long getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(long goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getMainPicPath() {
            return mainPicPath;
        }

        public void setMainPicPath(String mainPicPath) {
            this.mainPicPath = mainPicPath;
        }

        public List<String> getDetailPaths() {
            return detailPaths;
        }

        public void setDetailPaths(List<String> detailPaths) {
            this.detailPaths = detailPaths;
        }
    }
}
