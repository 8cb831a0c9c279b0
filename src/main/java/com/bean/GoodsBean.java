/*
 * Holds one page of a merchant's coupon goods as a data wrapper around a list of rows, each with
 * an id, name, price, main picture and status. Values pass through the setters unchanged.
 */
package com.bean;

import java.util.List;

/**
 * Page of a merchant's coupon goods; goodsAmount is in fen.
 */
public class GoodsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getRows returns the same list object that setRows stored.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String id;
            private String goodsName;
            /**
             * A long count of fen, so showing it as money means dividing by 100; for example, 2990
             * becomes 29.90.
             */
            private long goodsAmount;
            private String mainPicPath;
            /**
             * An int code whose values are not checked here. It is 0 when the row leaves it unset.
             */
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getMainPicPath() {
                return mainPicPath;
            }

            public void setMainPicPath(String mainPicPath) {
                this.mainPicPath = mainPicPath;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
