/*
 * Wraps the monthly achievement reply as data.rows, a list of RowsBean. RowsBean repeats the
 * totals and the four list fields of AchievementChildBean instead of extending it, and it declares
 * its own element types, each a direct subclass of AchievementChildBean.SettledVosBean. Generic
 * lists are invariant, so a List of RowsBean.SettledVosBean cannot be passed to
 * AchievementChildBean's setSettledVos. Moving a row into a section bean therefore means copying
 * its elements.
 */
package com.bean;

import java.util.List;

/**
 * Monthly achievement reply: data.rows holds one row per period, each with the totals and four
 * name/count lists.
 */
public class AchievementMonthBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * rows stays null until set, so callers must handle null separately from an empty list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean extends PerformanceBean.DataBean {

            /**
             * RowsBean extends PerformanceBean.DataBean directly, not AchievementChildBean, so a
             * field added to the section bean does not reach the monthly rows and must be added
             * here as well.
             */
            private double tradeTotalWx;
            private double tradeTotalZfb;
            private double tradeTotalYsf;
            private List<SettledVosBean> settledVos;
            private List<SettledRefundVosBean> settledRefundVos;
            private List<InvestVosBean> investVos;
            private List<InvestRefundVosBean> investRefundVos;

            public double getTradeTotalWx() {
                return tradeTotalWx;
            }

            public void setTradeTotalWx(double tradeTotalWx) {
                this.tradeTotalWx = tradeTotalWx;
            }

            public double getTradeTotalZfb() {
                return tradeTotalZfb;
            }

            public void setTradeTotalZfb(double tradeTotalZfb) {
                this.tradeTotalZfb = tradeTotalZfb;
            }

            public double getTradeTotalYsf() {
                return tradeTotalYsf;
            }

            public void setTradeTotalYsf(double tradeTotalYsf) {
                this.tradeTotalYsf = tradeTotalYsf;
            }

            public List<SettledVosBean> getSettledVos() {
                return settledVos;
            }

            public void setSettledVos(List<SettledVosBean> settledVos) {
                this.settledVos = settledVos;
            }

            public List<SettledRefundVosBean> getSettledRefundVos() {
                return settledRefundVos;
            }

            public void setSettledRefundVos(List<SettledRefundVosBean> settledRefundVos) {
                this.settledRefundVos = settledRefundVos;
            }

            public List<InvestVosBean> getInvestVos() {
                return investVos;
            }

            public void setInvestVos(List<InvestVosBean> investVos) {
                this.investVos = investVos;
            }

            public List<InvestRefundVosBean> getInvestRefundVos() {
                return investRefundVos;
            }

            public void setInvestRefundVos(List<InvestRefundVosBean> investRefundVos) {
                this.investRefundVos = investRefundVos;
            }

            public static class SettledVosBean extends AchievementChildBean.SettledVosBean {
            }

            /**
             * Like the other three, this extends AchievementChildBean.SettledVosBean itself rather
             * than that class's SettledRefundVosBean, so each element still carries only a name
             * and a count.
             */
            public static class SettledRefundVosBean extends AchievementChildBean.SettledVosBean {
            }

            public static class InvestVosBean extends AchievementChildBean.SettledVosBean {
            }

            public static class InvestRefundVosBean extends AchievementChildBean.SettledVosBean {
            }
        }
    }
}
