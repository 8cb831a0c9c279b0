/*
 * Wraps a list of rows under data. A row can carry bank-level fields (name and code) and
 * branch-level fields (sub name, branch name, institution code and union code). Accessors only
 * store and return values, so a field that a given reply never sets stays null.
 */
package com.bean;

import java.util.List;

/**
 * Page of banks or bank branches; each screen reads only the row fields it lists.
 */
public class BankListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * rows stays null until set; check it before calling size(), or the call throws
         * NullPointerException.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Every row field is a string, so codes keep leading zeros and must be compared with
             * equals, not ==. A field that is never set is null, and calling a method on it
             * throws.
             */
            private String id;
            private String bankName;
            private String bankCode;
            private String subName;
            private String finInstitutionCode;
            /**
             * branchName and subName are two distinct fields, and nothing here links them.
             */
            private String branchName;
            private String unionpayCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public String getFinInstitutionCode() {
                return finInstitutionCode;
            }

            public void setFinInstitutionCode(String finInstitutionCode) {
                this.finInstitutionCode = finInstitutionCode;
            }

            public String getBranchName() {
                return branchName;
            }

            public void setBranchName(String branchName) {
                this.branchName = branchName;
            }

            public String getUnionpayCode() {
                return unionpayCode;
            }

            public void setUnionpayCode(String unionpayCode) {
                this.unionpayCode = unionpayCode;
            }
        }
    }
}
