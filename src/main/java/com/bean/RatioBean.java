/*
 * Groups the rates in one data object: two plain rate strings plus three nested groups,
 * PayCostRatioBean with six values, CreditCardRatioBean with two and EquityRatioBean with three.
 * Every value is a String, so nothing here parses a rate, checks its range or turns it into a
 * percentage. A caller that computes with them must parse each one and handle null, empty or
 * malformed text. Any nested group is null when the reply lacks it, so test the group for null
 * before reading a rate from it.
 */
package com.bean;

/**
 * Rates of an agent or salesman, all text.
 */
public class RatioBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as text, so a value such as "0.6" must be parsed, for example with
         * Double.parseDouble, before use. parseDouble throws NumberFormatException on text it
         * cannot read and NullPointerException on null.
         */
        private String agentSettledRatio;
        private String agentRechargeRatio;
        /**
         * Null when absent, like the two groups below it, so check it before calling any getter on
         * it.
         */
        private PayCostRatioBean payCostRatio;
        private CreditCardRatioBean creditCardRatio;
        private EquityRatioBean equityRatio;

        public String getAgentSettledRatio() {
            return agentSettledRatio;
        }

        public void setAgentSettledRatio(String agentSettledRatio) {
            this.agentSettledRatio = agentSettledRatio;
        }

        public String getAgentRechargeRatio() {
            return agentRechargeRatio;
        }

        public void setAgentRechargeRatio(String agentRechargeRatio) {
            this.agentRechargeRatio = agentRechargeRatio;
        }

        public PayCostRatioBean getPayCostRatio() {
            return payCostRatio;
        }

        public void setPayCostRatio(PayCostRatioBean payCostRatio) {
            this.payCostRatio = payCostRatio;
        }

        public CreditCardRatioBean getCreditCardRatio() {
            return creditCardRatio;
        }

        public void setCreditCardRatio(CreditCardRatioBean creditCardRatio) {
            this.creditCardRatio = creditCardRatio;
        }

        public EquityRatioBean getEquityRatio() {
            return equityRatio;
        }

        public void setEquityRatio(EquityRatioBean equityRatio) {
            this.equityRatio = equityRatio;
        }

        /**
         * Six rate strings. The four ending in Ywy come in High and Low pairs for credit and
         * debit, and nothing here orders or compares the two values of a pair.
         */
        public static class PayCostRatioBean {

            private String weChat;
            private String alipay;
            private String creditCloudPayHighYwy;
            private String creditCloudPayLowYwy;
            private String debitCloudPayHighYwy;
            private String debitCloudPayLowYwy;

            public String getWeChat() {
                return weChat;
            }

            public void setWeChat(String weChat) {
                this.weChat = weChat;
            }

            public String getAlipay() {
                return alipay;
            }

            public void setAlipay(String alipay) {
                this.alipay = alipay;
            }

            public String getCreditCloudPayHighYwy() {
                return creditCloudPayHighYwy;
            }

            public void setCreditCloudPayHighYwy(String creditCloudPayHighYwy) {
                this.creditCloudPayHighYwy = creditCloudPayHighYwy;
            }

            public String getCreditCloudPayLowYwy() {
                return creditCloudPayLowYwy;
            }

            public void setCreditCloudPayLowYwy(String creditCloudPayLowYwy) {
                this.creditCloudPayLowYwy = creditCloudPayLowYwy;
            }

            public String getDebitCloudPayHighYwy() {
                return debitCloudPayHighYwy;
            }

            public void setDebitCloudPayHighYwy(String debitCloudPayHighYwy) {
                this.debitCloudPayHighYwy = debitCloudPayHighYwy;
            }

            public String getDebitCloudPayLowYwy() {
                return debitCloudPayLowYwy;
            }

            public void setDebitCloudPayLowYwy(String debitCloudPayLowYwy) {
                this.debitCloudPayLowYwy = debitCloudPayLowYwy;
            }
        }

        /**
         * Two rate strings kept side by side; nothing checks their sum or how they relate.
         */
        public static class CreditCardRatioBean {

            private String fromMerchantRatio;
            private String fromSaleManRatio;

            public String getFromMerchantRatio() {
                return fromMerchantRatio;
            }

            public void setFromMerchantRatio(String fromMerchantRatio) {
                this.fromMerchantRatio = fromMerchantRatio;
            }

            public String getFromSaleManRatio() {
                return fromSaleManRatio;
            }

            public void setFromSaleManRatio(String fromSaleManRatio) {
                this.fromSaleManRatio = fromSaleManRatio;
            }
        }

        /**
         * Three tier rates. The field glod and its accessors getGlod and setGlod keep that
         * spelling, so any lookup by name must use it too.
         */
        public static class EquityRatioBean {

            private String glod;
            private String platinum;
            private String diamonds;

            public String getGlod() {
                return glod;
            }

            public void setGlod(String glod) {
                this.glod = glod;
            }

            public String getPlatinum() {
                return platinum;
            }

            public void setPlatinum(String platinum) {
                this.platinum = platinum;
            }

            public String getDiamonds() {
                return diamonds;
            }

            public void setDiamonds(String diamonds) {
                this.diamonds = diamonds;
            }
        }
    }
}
