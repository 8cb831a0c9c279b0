/*
 * Holds one section of the achievement reply: three per-channel trade totals and four lists of
 * name/count pairs, on top of whatever PerformanceBean.DataBean declares. Each getter returns the
 * stored field and each setter replaces it, so nothing is derived and no call order applies. All
 * four list element types reduce to SettledVosBean, because the other three extend it and add
 * nothing.
 */
package com.bean;

import java.util.List;

/**
 * One section (me, agent or salesman) of the daily achievement reply. Amounts are double, counts
 * int.
 */
public class AchievementChildBean extends PerformanceBean.DataBean {

    /**
     * Each total is a double that reads 0.0 until set, so an unset total looks the same as a real
     * zero. Doubles also carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004,
     * so format a total before showing it.
     */
    private double tradeTotalWx;
    private double tradeTotalZfb;
    private double tradeTotalYsf;
    /**
     * The lists stay null until set, so code that loops over them must check for null as well as
     * for empty.
     */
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

    public static class SettledVosBean {

        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class SettledRefundVosBean extends SettledVosBean {
    }

    public static class InvestVosBean extends SettledVosBean {
    }

    public static class InvestRefundVosBean extends SettledVosBean {
    }
}
