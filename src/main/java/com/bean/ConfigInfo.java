/*
 * Holds one parsed response: an integer code, a message, a success flag and a nested DataBean with
 * many string settings plus a single boolean. Both classes are plain mutable holders. Data enters
 * only through setters or reflection and leaves through getters, and no method calls another. The
 * class requires no call order. Each instance keeps its own fields, and nothing is shared between
 * instances or between ConfigInfo and its DataBean beyond the one data reference.
 */
package com.bean;

/**
 * Until a setter runs, code is 0, success is false, and message and data are null, so callers
 * should check data for null before reading from it.
 */
public class ConfigInfo {

    /**
     * Nothing in the class links code to success, so any combination, such as code 0 with success
     * true or false, is a state the object can hold.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * As a primitive, success can never be null; a payload that omits it leaves false, which looks
     * the same as an explicit false.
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

    /**
     * The "is" prefix on a boolean getter gives the JavaBeans property name "success", the same as
     * the field name.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Being a static nested class, DataBean can be created and filled without any ConfigInfo
     * instance. Other files refer to it as ConfigInfo.DataBean, since GoPayBean and Homebean each
     * declare their own unrelated DataBean.
     */
    public static class DataBean {

        /**
         * Field names keep their underscores in the accessor names, so the JavaBeans name derived
         * from getCustomer_service_phone is "customer_service_phone", the same as the field.
         * Renaming only the field or only its accessors breaks that match for any code that binds
         * by name.
         */
        private String customer_service_phone;
        private String customer_service_time;
        private String app_status;
        private String app_maintain_state_show_url;
        /**
         * token is held as an ordinary String, and this class never formats or checks it.
         */
        private String token;
        /**
         * Every doc_ field is a nullable String with no default text, so a getter returns null for
         * any entry that was never set.
         */
        private String doc_sydhlbsm;
        /**
         * The doc_recom_N fields are declared out of numeric order, and doc_recom_4 appears
         * further down. Declaration order has no effect on access by name, and
         * Class.getDeclaredFields does not promise any order, so code that needs them in order
         * must sort by suffix itself.
         */
        private String doc_recom_10;
        private String doc_pyqgk_gknr;
        private String doc_zdsm;
        private String doc_sjrzif;
        private String doc_syjsyx;
        private String doc_recom_11;
        private String doc_recom_12;
        private String doc_wzsm;
        private String doc_skglj;
        private String doc_pyqgk_lkh;
        private String doc_recom_9;
        private String doc_recom_8;
        private String doc_recom_3;
        private String doc_sjrzxz;
        private String doc_recom_2;
        private String doc_recom_1;
        private String doc_recom_7;
        private String doc_recom_6;
        private String doc_recom_5;

        //是否更新
        private boolean app_info_new_flag;

        /**
         * Version and package size are Strings, so any ordering must parse them first. For
         * example, "1.10".compareTo("1.9") is negative because the character '1' sorts before '9'.
         */
        private String app_info_version;
        private String app_info_content;
        /**
         * The update type is kept as raw text. This class maps it to no fixed set of values, so
         * unexpected strings are stored unchanged.
         */
        private String app_info_update_type;
        private String app_info_package_size;
        private String app_info_url;
        private String doc_recom_4;
        private String doc_tjcg;
        private String doc_sjrzxy;
        private String doc_testwenan;
        private String doc_yhqtg;
        private String doc_yhqwxts;
        private String doc_sybz_copy;
        private String doc_ggsm;
        private String doc_kjhdtg;
        private String doc_gywm;
        private String doc_sybz;
        private String doc_sjrzif_2;
        private String doc_sjrzif_3;
        /**
         * Names with numeric suffixes, such as doc_121, doc_1 and doc_232, are ordinary String
         * fields handled like the others.
         */
        private String doc_121;
        private String doc_sjrzif_1;
        private String doc_txdhsm;
        private String doc_sytxsm;
        private String doc_1;
        private String doc_yhqgzmb;
        private String doc_wsbk;
        private String doc_pyqgk_zj;
        private String doc_232;
        private String doc_re;
        private String doc_jrxd;
        /**
         * lebi_help lacks the doc_ prefix but is stored and returned the same way as the doc_
         * fields.
         */
        private String lebi_help;

        /**
         * These later fields get their accessors first in the class body, so a field's position in
         * the declarations says nothing about where its getter sits.
         */
        private String doc_ptyhfwxy;
        private String doc_ysxy;
        private String conf_tel_desc;
        private String conf_tel_help;

        private String doc_appsjrzxz;
        /**
         * Java names are case-sensitive, so the capitals in doc_APPyszc are part of the name. The
         * getter getDoc_APPyszc yields the bean name "doc_APPyszc", because decapitalizing lowers
         * only the leading "D".
         */
        private String doc_APPyszc;

        /**
         * Every getter in DataBean returns its field unchanged, and every setter overwrites it
         * with no check. Null, empty or repeated values pass straight through, and a later set
         * replaces an earlier one.
         */
        public String getDoc_APPyszc() {
            return doc_APPyszc;
        }

        public void setDoc_APPyszc(String doc_APPyszc) {
            this.doc_APPyszc = doc_APPyszc;
        }

        public String getDoc_appsjrzxz() {
            return doc_appsjrzxz;
        }

        public void setDoc_appsjrzxz(String doc_appsjrzxz) {
            this.doc_appsjrzxz = doc_appsjrzxz;
        }

        public String getConf_tel_help() {
            return conf_tel_help;
        }

        public void setConf_tel_help(String conf_tel_help) {
            this.conf_tel_help = conf_tel_help;
        }

        public String getConf_tel_desc() {
            return conf_tel_desc;
        }

        public void setConf_tel_desc(String conf_tel_desc) {
            this.conf_tel_desc = conf_tel_desc;
        }

        public String getDoc_ysxy() {
            return doc_ysxy;
        }

        public void setDoc_ysxy(String doc_ysxy) {
            this.doc_ysxy = doc_ysxy;
        }

        public String getDoc_ptyhfwxy() {
            return doc_ptyhfwxy;
        }

        public void setDoc_ptyhfwxy(String doc_ptyhfwxy) {
            this.doc_ptyhfwxy = doc_ptyhfwxy;
        }

        public String getLebi_help() {
            return lebi_help;
        }

        public void setLebi_help(String lebi_help) {
            this.lebi_help = lebi_help;
        }

        public String getApp_info_version() {
            return app_info_version;
        }

        public void setApp_info_version(String app_info_version) {
            this.app_info_version = app_info_version;
        }

        public String getApp_info_content() {
            return app_info_content;
        }

        public void setApp_info_content(String app_info_content) {
            this.app_info_content = app_info_content;
        }

        public String getApp_info_update_type() {
            return app_info_update_type;
        }

        public void setApp_info_update_type(String app_info_update_type) {
            this.app_info_update_type = app_info_update_type;
        }

        public String getApp_info_package_size() {
            return app_info_package_size;
        }

        public void setApp_info_package_size(String app_info_package_size) {
            this.app_info_package_size = app_info_package_size;
        }

        public String getApp_info_url() {
            return app_info_url;
        }

        public void setApp_info_url(String app_info_url) {
            this.app_info_url = app_info_url;
        }

        public String getCustomer_service_phone() {
            return customer_service_phone;
        }

        public void setCustomer_service_phone(String customer_service_phone) {
            this.customer_service_phone = customer_service_phone;
        }

        /**
         * For this boolean the getter uses the "is" prefix, giving the property name
         * "app_info_new_flag". A missing value reads as false.
         */
        public boolean isApp_info_new_flag() {
            return app_info_new_flag;
        }

        public void setApp_info_new_flag(boolean app_info_new_flag) {
            this.app_info_new_flag = app_info_new_flag;
        }

        public String getApp_status() {
            return app_status;
        }

        public void setApp_status(String app_status) {
            this.app_status = app_status;
        }

        public String getApp_maintain_state_show_url() {
            return app_maintain_state_show_url;
        }

        public void setApp_maintain_state_show_url(String app_maintain_state_show_url) {
            this.app_maintain_state_show_url = app_maintain_state_show_url;
        }

        public String getCustomer_service_time() {
            return customer_service_time;
        }

        public void setCustomer_service_time(String customer_service_time) {
            this.customer_service_time = customer_service_time;
        }

        /**
         * The stored reference is returned directly. Strings are immutable, so a caller cannot
         * change the held value through it.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDoc_sydhlbsm() {
            return doc_sydhlbsm;
        }

        public void setDoc_sydhlbsm(String doc_sydhlbsm) {
            this.doc_sydhlbsm = doc_sydhlbsm;
        }

        public String getDoc_recom_10() {
            return doc_recom_10;
        }

        public void setDoc_recom_10(String doc_recom_10) {
            this.doc_recom_10 = doc_recom_10;
        }

        public String getDoc_pyqgk_gknr() {
            return doc_pyqgk_gknr;
        }

        public void setDoc_pyqgk_gknr(String doc_pyqgk_gknr) {
            this.doc_pyqgk_gknr = doc_pyqgk_gknr;
        }

        public String getDoc_zdsm() {
            return doc_zdsm;
        }

        public void setDoc_zdsm(String doc_zdsm) {
            this.doc_zdsm = doc_zdsm;
        }

        public String getDoc_sjrzif() {
            return doc_sjrzif;
        }

        public void setDoc_sjrzif(String doc_sjrzif) {
            this.doc_sjrzif = doc_sjrzif;
        }

        public String getDoc_syjsyx() {
            return doc_syjsyx;
        }

        public void setDoc_syjsyx(String doc_syjsyx) {
            this.doc_syjsyx = doc_syjsyx;
        }

        public String getDoc_recom_11() {
            return doc_recom_11;
        }

        public void setDoc_recom_11(String doc_recom_11) {
            this.doc_recom_11 = doc_recom_11;
        }

        public String getDoc_recom_12() {
            return doc_recom_12;
        }

        public void setDoc_recom_12(String doc_recom_12) {
            this.doc_recom_12 = doc_recom_12;
        }

        public String getDoc_wzsm() {
            return doc_wzsm;
        }

        public void setDoc_wzsm(String doc_wzsm) {
            this.doc_wzsm = doc_wzsm;
        }

        public String getDoc_skglj() {
            return doc_skglj;
        }

        public void setDoc_skglj(String doc_skglj) {
            this.doc_skglj = doc_skglj;
        }

        public String getDoc_pyqgk_lkh() {
            return doc_pyqgk_lkh;
        }

        public void setDoc_pyqgk_lkh(String doc_pyqgk_lkh) {
            this.doc_pyqgk_lkh = doc_pyqgk_lkh;
        }

        public String getDoc_recom_9() {
            return doc_recom_9;
        }

        public void setDoc_recom_9(String doc_recom_9) {
            this.doc_recom_9 = doc_recom_9;
        }

        public String getDoc_recom_8() {
            return doc_recom_8;
        }

        public void setDoc_recom_8(String doc_recom_8) {
            this.doc_recom_8 = doc_recom_8;
        }

        public String getDoc_recom_3() {
            return doc_recom_3;
        }

        public void setDoc_recom_3(String doc_recom_3) {
            this.doc_recom_3 = doc_recom_3;
        }

        public String getDoc_sjrzxz() {
            return doc_sjrzxz;
        }

        public void setDoc_sjrzxz(String doc_sjrzxz) {
            this.doc_sjrzxz = doc_sjrzxz;
        }

        public String getDoc_recom_2() {
            return doc_recom_2;
        }

        public void setDoc_recom_2(String doc_recom_2) {
            this.doc_recom_2 = doc_recom_2;
        }

        public String getDoc_recom_1() {
            return doc_recom_1;
        }

        public void setDoc_recom_1(String doc_recom_1) {
            this.doc_recom_1 = doc_recom_1;
        }

        public String getDoc_recom_7() {
            return doc_recom_7;
        }

        public void setDoc_recom_7(String doc_recom_7) {
            this.doc_recom_7 = doc_recom_7;
        }

        public String getDoc_recom_6() {
            return doc_recom_6;
        }

        public void setDoc_recom_6(String doc_recom_6) {
            this.doc_recom_6 = doc_recom_6;
        }

        public String getDoc_recom_5() {
            return doc_recom_5;
        }

        public void setDoc_recom_5(String doc_recom_5) {
            this.doc_recom_5 = doc_recom_5;
        }

        public String getDoc_recom_4() {
            return doc_recom_4;
        }

        public void setDoc_recom_4(String doc_recom_4) {
            this.doc_recom_4 = doc_recom_4;
        }

        public String getDoc_tjcg() {
            return doc_tjcg;
        }

        public void setDoc_tjcg(String doc_tjcg) {
            this.doc_tjcg = doc_tjcg;
        }

        public String getDoc_sjrzxy() {
            return doc_sjrzxy;
        }

        public void setDoc_sjrzxy(String doc_sjrzxy) {
            this.doc_sjrzxy = doc_sjrzxy;
        }

        public String getDoc_testwenan() {
            return doc_testwenan;
        }

        public void setDoc_testwenan(String doc_testwenan) {
            this.doc_testwenan = doc_testwenan;
        }

        public String getDoc_yhqtg() {
            return doc_yhqtg;
        }

        public void setDoc_yhqtg(String doc_yhqtg) {
            this.doc_yhqtg = doc_yhqtg;
        }

        public String getDoc_yhqwxts() {
            return doc_yhqwxts;
        }

        public void setDoc_yhqwxts(String doc_yhqwxts) {
            this.doc_yhqwxts = doc_yhqwxts;
        }

        public String getDoc_sybz_copy() {
            return doc_sybz_copy;
        }

        public void setDoc_sybz_copy(String doc_sybz_copy) {
            this.doc_sybz_copy = doc_sybz_copy;
        }

        public String getDoc_ggsm() {
            return doc_ggsm;
        }

        public void setDoc_ggsm(String doc_ggsm) {
            this.doc_ggsm = doc_ggsm;
        }

        public String getDoc_kjhdtg() {
            return doc_kjhdtg;
        }

        public void setDoc_kjhdtg(String doc_kjhdtg) {
            this.doc_kjhdtg = doc_kjhdtg;
        }

        public String getDoc_gywm() {
            return doc_gywm;
        }

        public void setDoc_gywm(String doc_gywm) {
            this.doc_gywm = doc_gywm;
        }

        public String getDoc_sybz() {
            return doc_sybz;
        }

        public void setDoc_sybz(String doc_sybz) {
            this.doc_sybz = doc_sybz;
        }

        public String getDoc_sjrzif_2() {
            return doc_sjrzif_2;
        }

        public void setDoc_sjrzif_2(String doc_sjrzif_2) {
            this.doc_sjrzif_2 = doc_sjrzif_2;
        }

        public String getDoc_sjrzif_3() {
            return doc_sjrzif_3;
        }

        public void setDoc_sjrzif_3(String doc_sjrzif_3) {
            this.doc_sjrzif_3 = doc_sjrzif_3;
        }

        public String getDoc_121() {
            return doc_121;
        }

        public void setDoc_121(String doc_121) {
            this.doc_121 = doc_121;
        }

        public String getDoc_sjrzif_1() {
            return doc_sjrzif_1;
        }

        public void setDoc_sjrzif_1(String doc_sjrzif_1) {
            this.doc_sjrzif_1 = doc_sjrzif_1;
        }

        public String getDoc_txdhsm() {
            return doc_txdhsm;
        }

        public void setDoc_txdhsm(String doc_txdhsm) {
            this.doc_txdhsm = doc_txdhsm;
        }

        public String getDoc_sytxsm() {
            return doc_sytxsm;
        }

        public void setDoc_sytxsm(String doc_sytxsm) {
            this.doc_sytxsm = doc_sytxsm;
        }

        public String getDoc_1() {
            return doc_1;
        }

        public void setDoc_1(String doc_1) {
            this.doc_1 = doc_1;
        }

        public String getDoc_yhqgzmb() {
            return doc_yhqgzmb;
        }

        public void setDoc_yhqgzmb(String doc_yhqgzmb) {
            this.doc_yhqgzmb = doc_yhqgzmb;
        }

        public String getDoc_wsbk() {
            return doc_wsbk;
        }

        public void setDoc_wsbk(String doc_wsbk) {
            this.doc_wsbk = doc_wsbk;
        }

        public String getDoc_pyqgk_zj() {
            return doc_pyqgk_zj;
        }

        public void setDoc_pyqgk_zj(String doc_pyqgk_zj) {
            this.doc_pyqgk_zj = doc_pyqgk_zj;
        }

        public String getDoc_232() {
            return doc_232;
        }

        public void setDoc_232(String doc_232) {
            this.doc_232 = doc_232;
        }

        public String getDoc_re() {
            return doc_re;
        }

        public void setDoc_re(String doc_re) {
            this.doc_re = doc_re;
        }

        public String getDoc_jrxd() {
            return doc_jrxd;
        }

        public void setDoc_jrxd(String doc_jrxd) {
            // Setting null clears the entry, and the getter then returns null, just as it does for
            // a field that was never set.
            this.doc_jrxd = doc_jrxd;
        }
    }
}
