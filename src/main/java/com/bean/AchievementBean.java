/*
 * Maps one statistics response: an envelope of code, message and success wrapping a DataBean of
 * counts and amounts for a user. Both classes only store and return values. Nothing here computes,
 * validates or relates the totals, so any sum or check belongs to the caller. Field names mirror
 * the keys in the sample responses kept in the Javadoc.
 */
package com.bean;

public class AchievementBean {
    /**
     * code : 0
     * data : {"cardNum":2,"parentId":2,"registerRebateNum":2,"registerRebateTmount":100,"tradeTotal":0.69,"tradeTotalWx":0,"tradeTotalYsf":2.96,"tradeTotalZfb":1.86,"type":4,"userId":24,"rechargeRefundTotal":0,"rechargeTotal":0,"transactionRefundTmount":0,"transactionTmount":50,"registerNum":0,"registerRefundNum":0}
     * message :
     * success : true
     */

    private int code;
    /**
     * Stays null until setData is called or a mapper fills it, so callers should check it before
     * reading the nested values.
     */
    private DataBean data;
    private String message;
    /**
     * code and success are primitives, so an absent value reads as 0 and false. A missing flag
     * cannot be told apart from an explicit false.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Counts are int and money-like totals are double. The sample's tradeTotalYsf 2.96 and
     * tradeTotalZfb 1.86 land in doubles, which hold binary approximations, so adding several
     * totals can show tiny rounding digits unless the result is formatted.
     */
    public static class DataBean {
        /**
         * cardNum : 2 月结卡+非月结卡
         * parentId : 2 所在商户上级
         * registerRebateNum : 2 注册返砍数量
         * registerRebateTmount : 100 注册返砍总金额
         * tradeTotal : 0.69 总返砍
         * tradeTotalWx : 0 微信交易返砍
         * tradeTotalYsf : 2.96 扫码交易返砍
         * tradeTotalZfb : 1.86 支付宝交易返砍
         * type : 4
         * userId : 24
         * userName :
         * rechargeRefundTotal : 0
         * rechargeTotal : 0
         * transactionRefundTmount : 0
         * transactionTmount : 50
         * registerNum : 0
         * registerRefundNum : 0
         */

        private int cardNum;
        private int parentId;
        private int registerRebateNum;
        /**
         * Among the register fields, only registerRebateTmount is a double. registerRebateNum,
         * registerNum and registerRefundNum are int counts.
         */
        private double registerRebateTmount;
        private double tradeTotal;
        private double tradeTotalWx;
        private double tradeTotalYsf;
        private double tradeTotalZfb;
        /**
         * type is stored as a raw int (4 in the sample), and nothing in this class maps it to
         * named values.
         */
        private int type;
        private int userId;
        /**
         * userName appears only in the nested sample, not the outer one, so it may stay null when
         * a response omits it.
         */
        private String userName;
        /**
         * The recharge and transaction totals and their refund counterparts are separate doubles,
         * and no field holds a net figure. A net value must be derived by the caller, for example
         * 50 - 0 = 50 from the sample transactionTmount and transactionRefundTmount.
         */
        private double rechargeRefundTotal;
        private double rechargeTotal;
        private double transactionRefundTmount;
        private double transactionTmount;
        private int registerNum;
        private int registerRefundNum;

        public int getCardNum() {
            return cardNum;
        }

        public void setCardNum(int cardNum) {
            this.cardNum = cardNum;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getRegisterRebateNum() {
            return registerRebateNum;
        }

        public void setRegisterRebateNum(int registerRebateNum) {
            this.registerRebateNum = registerRebateNum;
        }

        public double getRegisterRebateTmount() {
            return registerRebateTmount;
        }

        public void setRegisterRebateTmount(double registerRebateTmount) {
            this.registerRebateTmount = registerRebateTmount;
        }

        public double getTradeTotal() {
            return tradeTotal;
        }

        public void setTradeTotal(double tradeTotal) {
            this.tradeTotal = tradeTotal;
        }

        public double getTradeTotalWx() {
            return tradeTotalWx;
        }

        public void setTradeTotalWx(double tradeTotalWx) {
            this.tradeTotalWx = tradeTotalWx;
        }

        public double getTradeTotalYsf() {
            return tradeTotalYsf;
        }

        public void setTradeTotalYsf(double tradeTotalYsf) {
            this.tradeTotalYsf = tradeTotalYsf;
        }

        public double getTradeTotalZfb() {
            return tradeTotalZfb;
        }

        public void setTradeTotalZfb(double tradeTotalZfb) {
            this.tradeTotalZfb = tradeTotalZfb;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * userId (24 in the sample) and parentId (2) are int ids, so an id beyond int range would
         * not fit.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getRechargeRefundTotal() {
            return rechargeRefundTotal;
        }

        public void setRechargeRefundTotal(double rechargeRefundTotal) {
            this.rechargeRefundTotal = rechargeRefundTotal;
        }

        public double getRechargeTotal() {
            return rechargeTotal;
        }

        public void setRechargeTotal(double rechargeTotal) {
            this.rechargeTotal = rechargeTotal;
        }

        public double getTransactionRefundTmount() {
            return transactionRefundTmount;
        }

        public void setTransactionRefundTmount(double transactionRefundTmount) {
            this.transactionRefundTmount = transactionRefundTmount;
        }

        public double getTransactionTmount() {
            return transactionTmount;
        }

        public void setTransactionTmount(double transactionTmount) {
            this.transactionTmount = transactionTmount;
        }

        public int getRegisterNum() {
            return registerNum;
        }

        public void setRegisterNum(int registerNum) {
            this.registerNum = registerNum;
        }

        /**
         * This is the last accessor pair. Every getter in the class returns the stored field with
         * no default substitution.
         */
        public int getRegisterRefundNum() {
            return registerRefundNum;
        }

        public void setRegisterRefundNum(int registerRefundNum) {
            this.registerRefundNum = registerRefundNum;
        }
    }
}
