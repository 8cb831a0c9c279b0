package com.bean;

import java.util.List;

/**
 * One section (me, agent or salesman) of the daily achievement reply. Amounts are double, counts
 * int.
 */
public class AchievementChildBean {

    private double rechargeTotal;
    private int registerNum;
    private double rechargeRefundTotal;
    private int registerRefundNum;
    private double transactionTmount;
    private double transactionRefundTmount;
    private double tradeTotal;
    private int cardNum;
    private double tradeTotalWx;
    private double tradeTotalZfb;
    private double tradeTotalYsf;
    private List<SettledVosBean> settledVos;
    private List<SettledRefundVosBean> settledRefundVos;
    private List<InvestVosBean> investVos;
    private List<InvestRefundVosBean> investRefundVos;

    public double getRechargeTotal() {
        return rechargeTotal;
    }

    public void setRechargeTotal(double rechargeTotal) {
        this.rechargeTotal = rechargeTotal;
    }

    public int getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(int registerNum) {
        this.registerNum = registerNum;
    }

    public double getRechargeRefundTotal() {
        return rechargeRefundTotal;
    }

    public void setRechargeRefundTotal(double rechargeRefundTotal) {
        this.rechargeRefundTotal = rechargeRefundTotal;
    }

    public int getRegisterRefundNum() {
        return registerRefundNum;
    }

    public void setRegisterRefundNum(int registerRefundNum) {
        this.registerRefundNum = registerRefundNum;
    }

    public double getTransactionTmount() {
        return transactionTmount;
    }

    public void setTransactionTmount(double transactionTmount) {
        this.transactionTmount = transactionTmount;
    }

    public double getTransactionRefundTmount() {
        return transactionRefundTmount;
    }

    public void setTransactionRefundTmount(double transactionRefundTmount) {
        this.transactionRefundTmount = transactionRefundTmount;
    }

    public double getTradeTotal() {
        return tradeTotal;
    }

    public void setTradeTotal(double tradeTotal) {
        this.tradeTotal = tradeTotal;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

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

    public static class SettledRefundVosBean {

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

    public static class InvestVosBean {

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

    public static class InvestRefundVosBean {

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
}
