// Replacement server (stands in for the app's unreachable backend): merchant onboarding (merchant list, steps 1-7,
// submit), MCC, bank, branch and area pickers; also the team/merchant helpers the coupon and device modules share.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MerchantApi implements Module {

    static final String[] BASE = {"shortShopName", "mccCode", "address", "provinceCode", "cityCode", "countyCode",
            "addressDetail", "longitude", "latitude", "fullName", "telPhone", "bussinessLicPath", "bussinessLicNum",
            "licenseFullName", "licenseAddress", "licenseStart", "licenseEnd"};
    static final String[] LEGAL = {"legalHeadPath", "legalEmblemPath", "fullName", "idcard", "idCardStart", "idCardEnd", "cardType"};
    static final String[] BANK = {"bankCardNo", "bankName", "accountFullName", "bankProvinceCode", "bankCityCode", "bankCode",
            "bankDot", "unionpay", "reserveTelPhone", "bankCardPath", "accountIdcard", "openAccount", "accountType", "legalFlag",
            "cardType", "personalHeadPath", "personalEmblemPath", "personaAuthPath"};
    static final String[] PIC = {"shopOuterPath", "shopInnerPath", "checkOutPath", "supplementPath"};
    static final String[] SHOP = {"picLogoPath", "qrcodePicPath", "pricePicPath", "envPicPathList", "productPicPathList"};

    static JSONArray areas;

    public void register(Routes routes) {
        Store store = ApiServer.store();
        load("merchant");
        areas = store.seed("regions").getJSONArray("regions");

        routes.add("/business/shopInfo/statDirectMerchant", req -> {
            List<JSONObject> mine = merchantsOf(team(req.param("userId")));
            JSONArray data = new JSONArray();
            for (int p = -2; p <= 2; p++) {
                int n = 0;
                for (JSONObject m : mine) {
                    n += String.valueOf(p).equals(m.getString("process_status")) ? 1 : 0;
                }
                data.add(new JSONObject(true).fluentPut("process", p).fluentPut("merchantCnt", n).fluentPut("refund", ""));
            }
            int refunded = 0;
            for (JSONObject m : mine) {
                refunded += refunded(m) ? 1 : 0;
            }
            data.add(new JSONObject(true).fluentPut("process", 4).fluentPut("merchantCnt", refunded).fluentPut("refund", "" + refunded));
            return Reply.javaOk(data);
        });
        routes.add("/business/shopInfo/directMerchantList", req -> {
            String saleId = req.param("saleId", ""), month = req.param("txMonth", ""), status = req.param("processStatus", "-2");
            String phone = req.param("telPhone", "");
            List<JSONObject> all = new ArrayList<>(), rows = new ArrayList<>();
            for (JSONObject m : merchantsOf(saleId.isEmpty() ? team(req.param("userId")) : java.util.Collections.singletonList(saleId))) {
                if (m.getString("createDate").startsWith(month)) {
                    all.add(m);
                }
            }
            for (JSONObject m : all) {
                boolean st = "4".equals(status) ? refunded(m) : status.equals(m.getString("process_status"));
                boolean choice = !"1".equals(status) || !"2".equals(req.param("isChoicest")) || m.getIntValue("isChoicest") == 2;
                if (st && choice && phone(m).contains(phone)) {
                    rows.add(m);
                }
            }
            JSONArray out = new JSONArray();
            for (JSONObject m : Reply.page(rows, req.intParam("currentPage", 1), req.intParam("pageSize", 10))) {
                String realName = field(m, "legal", "fullName");
                out.add(new JSONObject(true).fluentPut("appUserId", m.getString("appUserId"))
                        .fluentPut("createDate", m.getString("createDate")).fluentPut("shortName", field(m, "base", "shortShopName"))
                        .fluentPut("manageType", m.getIntValue("manageType")).fluentPut("telPhone", phone(m))
                        .fluentPut("realName", realName.isEmpty() ? str(m, "realName") : realName)
                        .fluentPut("lsqUserId", str(m, "lsqUserId")).fluentPut("qrcodeNum", str(m, "qrcodeNum"))
                        .fluentPut("amount", money(paid(m))).fluentPut("auditDesc", str(m, "auditDesc"))
                        .fluentPut("isRefused", m.getIntValue("isRefused")).fluentPut("process_status", m.getString("process_status"))
                        .fluentPut("isChoicest", m.getIntValue("isChoicest")));
            }
            return Reply.javaOk(new JSONObject(true).fluentPut("merchantCnt", all.size()).fluentPut("total", rows.size())
                    .fluentPut("rows", out));
        });
        routes.add("/business/shopInfo/directSalesmanList/*", req -> Reply.javaOk(salesmen(last(req))));
        routes.add("/business/businessInfo/miniInfoPerfect/*", req -> {
            JSONObject m = merchant(last(req));
            return m == null ? Reply.javaFail("商户不存在") : Reply.javaOk(status(m));
        });
        routes.add("/business/businessInfo/alterMiniManageType", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            String type = req.param("manageType", "");
            if (m == null || !type.matches("[123]")) {
                return Reply.javaFail(m == null ? "商户不存在" : "请选择主体类型");
            }
            if (!"-2".equals(m.getString("process_status")) && !"2".equals(m.getString("process_status"))) {
                return Reply.javaFail("当前状态不可更改主体类型");
            }
            // Only what the app lets the merchant redo: Step 7 keeps the shop photos read-only for a failed one (2).
            for (String step : "2".equals(m.getString("process_status")) ? new String[]{"base", "legal", "bank", "pic"}
                    : new String[]{"base", "legal", "bank", "pic", "shop"}) {
                m.remove(step);
            }
            m.put("manageType", type);
            return Reply.javaOk(status(m));
        });
        routes.add("/business/businessInfo/finalInfo", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            if (m == null) {
                return Reply.javaFail("商户不存在");
            }
            JSONObject st = status(m);
            for (String k : new String[]{"baseInfoPerfect", "legalInfoPerfect", "bankInfoPerfect", "picInfoPerfect",
                    "otherPicInfoPerfect", "couponInfoPerfect"}) {
                if (!"1".equals(st.getString(k))) {
                    return Reply.javaFail("信息未完善");
                }
            }
            String p = m.getString("process_status");
            if (st.getIntValue("isBtnShow") != 1) {
                return Reply.javaFail("当前状态不可提交");
            }
            m.put("process_status", "2".equals(p) ? "0" : "-1");
            m.put("auditDesc", "");
            m.put("isRefused", 0);
            m.put("submitDate", now());
            return Reply.javaOk(null);
        });
        routes.add("/business/businessInfo/miniBaseInfo/*", req -> {
            JSONObject m = merchant(last(req));
            if (m == null) {
                return Reply.javaFail("商户不存在");
            }
            JSONObject d = fields(m, "base", BASE);
            d.put("telPhone", phone(m));
            d.put("fullName", d.getString("fullName").isEmpty() ? str(m, "realName") : d.getString("fullName"));
            JSONObject mcc = mcc(d.getString("mccCode"));
            d.put("mccTxt", mcc == null ? "" : mcc.getString("fMccTxt"));
            return Reply.javaOk(abs(req, d.fluentPut("manageType", m.getString("manageType")).fluentPut("appUserId", m.get("appUserId"))
                    .fluentPut("processStatus", m.getString("process_status"))));
        });
        routes.add("/business/businessInfo/addMiniBaseInfo", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            String fail = m == null ? "商户不存在" : blank(req, "shortShopName") ? "请输入商户简称" : blank(req, "mccCode") ? "请选择经营类目"
                    : mcc(req.param("mccCode")) == null ? "经营类目不存在" : blank(req, "fullName") ? "请输入联系人姓名"
                    : !req.param("telPhone", "").matches("1\\d{10}") ? "请输入正确的手机号"
                    : !sms(req.param("telPhone"), req.param("smsCode")) ? "验证码错误"
                    : !"1".equals(m.getString("manageType")) && blank(req, "bussinessLicNum") ? "请输入营业执照号" : null;
            return fail != null ? Reply.javaFail(fail) : save(m, "base", BASE, req);
        });
        routes.add("/business/businessInfo/miniLegalInfo/*", req -> {
            JSONObject m = merchant(last(req));
            if (m == null) {
                return Reply.javaFail("商户不存在");
            }
            JSONObject d = fields(m, "legal", LEGAL);
            d.put("cardType", d.getString("cardType").isEmpty() ? "1" : d.getString("cardType"));
            return Reply.javaOk(abs(req, d.fluentPut("appUserId", m.get("appUserId"))));
        });
        routes.add("/business/businessInfo/updateminiLegalInfo", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            String fail = m == null ? "商户不存在" : blank(req, "fullName") ? "请输入姓名" : blank(req, "idcard") ? "请输入证件号码"
                    : blank(req, "legalHeadPath") || blank(req, "legalEmblemPath") ? "请上传证件照片" : null;
            return fail != null ? Reply.javaFail(fail) : save(m, "legal", LEGAL, req);
        });
        routes.add("/business/businessInfo/miniBankInfo/*", req -> {
            JSONObject m = merchant(last(req));
            if (m == null) {
                return Reply.javaFail("商户不存在");
            }
            JSONObject d = fields(m, "bank", BANK);
            String name = d.getString("accountFullName");
            d.put("fullName", name.isEmpty() ? field(m, "legal", "fullName") : name);
            d.put("idcard", d.getString("accountIdcard").isEmpty() ? field(m, "legal", "idcard") : d.getString("accountIdcard"));
            d.put("bankAddress", areaName(d.getString("bankProvinceCode"), d.getString("bankCityCode")));
            d.put("licenseFullName", field(m, "base", "licenseFullName"));
            // None stored: 个体 and 小微 (whose Step 5 offers no choice) settle to a personal account (1).
            d.put("accountType", d.getString("accountType").isEmpty() && !"3".equals(m.getString("manageType")) ? "1" : d.getString("accountType"));
            return Reply.javaOk(abs(req, d.fluentPut("manageType", m.getString("manageType")).fluentPut("appUserId", m.get("appUserId"))));
        });
        routes.add("/business/businessInfo/updateminiBankInfo", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            String fail = m == null ? "商户不存在" : blank(req, "bankCardNo") ? "请输入银行卡号" : blank(req, "bankCode") ? "请选择开户银行"
                    : blank(req, "bankCityCode") ? "请选择开户地区" : blank(req, "unionpay") ? "请选择开户支行"
                    : blank(req, "accountFullName") ? "请输入账户名称"
                    : !req.param("reserveTelPhone", "").matches("1\\d{10}") ? "请输入正确的预留手机号"
                    : !sms(req.param("reserveTelPhone"), req.param("smsCode")) ? "验证码错误" : null;
            return fail != null ? Reply.javaFail(fail) : save(m, "bank", BANK, req);
        });
        routes.add("/business/businessInfo/miniPicInfo/*", req -> {
            JSONObject m = merchant(last(req));
            return m == null ? Reply.javaFail("商户不存在") : Reply.javaOk(abs(req, fields(m, "pic", PIC)));
        });
        routes.add("/business/businessInfo/updateminiPicInfo", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            String fail = m == null ? "商户不存在" : blank(req, "shopOuterPath") || blank(req, "shopInnerPath") || blank(req, "checkOutPath")
                    ? "请上传门头照、店内照和收银台照" : null;
            return fail != null ? Reply.javaFail(fail) : save(m, "pic", PIC, req);
        });
        routes.add("/business/businessInfo/getShopPic", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            if (m == null) {
                return Reply.javaFail("商户不存在");
            }
            JSONArray data = new JSONArray();
            String[] names = {"LOGO", "码牌照", "价格照", "环境照", "产品照"};
            for (int i = 0; i < SHOP.length; i++) {
                for (String path : field(m, "shop", SHOP[i]).split(",")) {
                    if (!path.isEmpty()) {
                        data.add(new JSONObject(true).fluentPut("name", names[i]).fluentPut("path", path));
                    }
                }
            }
            return Reply.javaOk(abs(req, data));
        });
        routes.add("/merchant-stock/businessInfo/addOrUpdateMerchantShopPic", req -> {
            JSONObject m = merchant(req.param("appUserId"));
            String fail = m == null ? "商户不存在" : blank(req, "picLogoPath") || blank(req, "qrcodePicPath") ? "请上传LOGO和码牌照"
                    : req.param("envPicPathList", "").split(",").length < 3 ? "请上传3张环境照"
                    : req.param("productPicPathList", "").split(",").length < 3 ? "请上传3张产品照" : null;
            return fail != null ? Reply.javaFail(fail) : save(m, "shop", SHOP, req);
        });
        routes.add("/business/businessInfo/*", req -> {
            JSONObject m = merchant(last(req));
            if (m == null) {
                return Reply.javaFail("商户不存在");
            }
            JSONObject sales = staff(m.getString("salesId"));
            return Reply.javaOk(new JSONObject(true).fluentPut("appUserId", m.get("appUserId")).fluentPut("qrcodeNum", str(m, "qrcodeNum"))
                    .fluentPut("introduceUserCode", sales == null ? "" : sales.getString("userCode"))
                    .fluentPut("shortShopName", field(m, "base", "shortShopName")).fluentPut("telPhone", phone(m)));
        });
        routes.add("/business/newMcc/top", req -> {
            String key = req.param("parentKey", "");
            JSONArray data = new JSONArray();
            for (JSONObject c : store.table("mcc")) {
                if (key.isEmpty()) {
                    data.add(new JSONObject(true).fluentPut("fMccTxt", "").fluentPut("fMccCode", "")
                            .fluentPut("parentName", c.getString("name")).fluentPut("parentKey", c.getString("key")));
                } else if (key.equals(c.getString("key"))) {
                    data.addAll(leaves(c));
                }
            }
            return Reply.javaOk(data);
        });
        routes.add("/business/newMcc/second", req -> {
            JSONObject c = store.find("mcc", "key", req.param("parentKey"));
            return Reply.javaOk(c == null ? new ArrayList<>() : leaves(c));
        });
        routes.add("/business/newMcc/search", req -> {
            String q = req.param("condition", "").trim();
            JSONArray data = new JSONArray();
            for (JSONObject c : store.table("mcc")) {
                for (JSONObject leaf : leaves(c)) {
                    if (leaf.getString("fMccTxt").contains(q) || leaf.getString("parentName").contains(q) || leaf.getString("fMccCode").equals(q)) {
                        data.add(leaf);
                    }
                }
            }
            return Reply.javaOk(data);
        });
        routes.add("/account/bankInfoLsq", req -> Reply.javaOk(new JSONObject(true)
                .fluentPut("total", store.table("lsqBanks").size()).fluentPut("rows", store.table("lsqBanks"))));
        // The branches WalletApi builds; an institution code starts with its bank's code.
        routes.add("/account/bankSubLsq", req -> {
            List<JSONObject> rows = WalletApi.rows("bankSubs", b -> req.param("finInstitutionCode", "").startsWith(b.getString("bankCode"))
                    && b.getString("cityCode").equals(req.param("cityCode")) && b.getString("subName").contains(req.param("subName", "")));
            return Reply.javaOk(new JSONObject(true).fluentPut("total", rows.size()).fluentPut("rows", rows));
        });
        routes.add("/system/areaLsq/areaInfo", req -> Reply.javaOk(areas));
    }

    /** The merchant's state and which steps are filled (M4, M5). */
    static JSONObject status(JSONObject m) {
        String p = m.getString("process_status");
        boolean coupon = ApiServer.store().find("coupons", "appUserId", m.getString("appUserId")) != null;
        return new JSONObject(true).fluentPut("appUserId", m.get("appUserId")).fluentPut("manageType", m.getString("manageType"))
                .fluentPut("qrcodeStatus", str(m, "qrcodeNum").isEmpty() ? 0 : 1).fluentPut("isHide", 0)
                .fluentPut("baseInfoPerfect", m.containsKey("base") ? "1" : "0").fluentPut("legalInfoPerfect", m.containsKey("legal") ? "1" : "0")
                .fluentPut("bankInfoPerfect", m.containsKey("bank") ? "1" : "0").fluentPut("picInfoPerfect", m.containsKey("pic") ? "1" : "0")
                .fluentPut("otherPicInfoPerfect", m.containsKey("shop") ? "1" : "0").fluentPut("couponInfoPerfect", coupon ? "1" : "0")
                .fluentPut("processStatus", p).fluentPut("isRefused", str(m, "isRefused")).fluentPut("signStatus", m.getIntValue("signStatus"))
                .fluentPut("signTime", str(m, "signTime")).fluentPut("payStatus", paid(m) > 0 ? 1 : 0)
                .fluentPut("isAlterShow", "-2".equals(p) || "2".equals(p) ? 1 : 0)
                .fluentPut("isBtnShow", "-2".equals(p) || "2".equals(p) || "3".equals(p) ? 1 : 0);
    }

    /** Keeps one step's fields as sent ("null" and absent kept as ""). */
    static JSONObject save(JSONObject m, String step, String[] keys, Req req) {
        JSONObject s = new JSONObject(true);
        for (String k : keys) {
            s.put(k, blank(req, k) ? "" : req.param(k).trim());
        }
        m.put(step, s);
        return Reply.javaOk(null);
    }

    static JSONObject fields(JSONObject m, String step, String[] keys) {
        JSONObject d = new JSONObject(true);
        for (String k : keys) {
            d.put(k, field(m, step, k));
        }
        return d;
    }

    static String field(JSONObject m, String step, String key) {
        JSONObject s = m.getJSONObject(step);
        String v = s == null ? null : s.getString(key);
        return v == null ? "" : v;
    }

    static String str(JSONObject o, String k) {
        return o.get(k) == null ? "" : o.getString(k);
    }

    /** The shop phone: from the saved base info, else the one the merchant signed up with. */
    static String phone(JSONObject m) {
        String v = field(m, "base", "telPhone");
        return v.isEmpty() ? str(m, "telPhone") : v;
    }

    static boolean blank(Req req, String k) {
        String v = req.param(k, "").trim();
        return v.isEmpty() || "null".equals(v);
    }

    /** The code last sent to phone with SMS type 1 must be given. */
    static boolean sms(String phone, String code) {
        return AccountApi.smsOk(phone, "1", code);
    }

    static JSONObject mcc(String code) {
        for (JSONObject c : ApiServer.store().table("mcc")) {
            for (JSONObject leaf : leaves(c)) {
                if (leaf.getString("fMccCode").equals(code)) {
                    return leaf;
                }
            }
        }
        return null;
    }

    static List<JSONObject> leaves(JSONObject c) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : c.getJSONArray("children")) {
            JSONObject l = (JSONObject) o;
            out.add(new JSONObject(true).fluentPut("fMccTxt", l.getString("txt")).fluentPut("fMccCode", l.getString("code"))
                    .fluentPut("parentName", c.getString("name")).fluentPut("parentKey", c.getString("key")));
        }
        return out;
    }

    static String areaName(String province, String city) {
        for (Object o : areas) {
            JSONObject p = (JSONObject) o;
            if (p.getString("value").equals(province)) {
                for (Object c : p.getJSONArray("children")) {
                    if (((JSONObject) c).getString("value").equals(city)) {
                        return p.getString("text") + "," + ((JSONObject) c).getString("text");
                    }
                }
            }
        }
        return "";
    }

    // ---- shared by the coupon and device modules ----

    static String last(Req req) {
        return req.path().substring(req.path().lastIndexOf('/') + 1);
    }

    static JSONObject merchant(String id) {
        return ApiServer.store().find("merchants", "appUserId", id);
    }

    static List<JSONObject> merchantsOf(Collection<String> salesIds) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : ApiServer.store().table("merchants")) {
            if (salesIds.contains(m.getString("salesId"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** Sum of the merchant's settle payments that were not refunded. */
    static double paid(JSONObject m) {
        double sum = 0;
        for (JSONObject t : ApiServer.store().table("trades")) {
            if (t.getString("merchantId").equals(m.getString("appUserId")) && "settle".equals(t.getString("kind")) && !t.getBooleanValue("refund")) {
                sum += t.getDoubleValue("amount");
            }
        }
        return sum;
    }

    static boolean refunded(JSONObject m) {
        for (JSONObject t : ApiServer.store().table("trades")) {
            if (t.getString("merchantId").equals(m.getString("appUserId")) && "settle".equals(t.getString("kind")) && t.getBooleanValue("refund")) {
                return true;
            }
        }
        return false;
    }

    /** A team member of the seed (name and phone follow the user's own when it is a user), or null. */
    static JSONObject staff(String id) {
        Store s = ApiServer.store();
        JSONObject st = s.find("staff", "userId", id);
        JSONObject u = s.userById(id);
        if (st != null && u != null) {
            st.put("name", u.getString("nickName"));
            st.put("phone", u.getString("phone"));
        }
        return st;
    }

    /** id and everyone below it in the team. */
    static List<String> team(String id) {
        List<String> ids = new ArrayList<>();
        if (id != null) {
            ids.add(id);
        }
        for (int i = 0; i < ids.size(); i++) {
            for (JSONObject r : ApiServer.store().table("staff")) {
                if (ids.get(i).equals(r.getString("parentId"))) {
                    ids.add(r.getString("userId"));
                }
            }
        }
        return ids;
    }

    /** The user ("我的") and everyone below, for the salesman filters (M3, V3). */
    static JSONArray salesmen(String id) {
        JSONArray out = new JSONArray();
        for (String sid : team(id)) {
            JSONObject st = staff(sid);
            if (st != null) {
                out.add(new JSONObject(true).fluentPut("userId", sid).fluentPut("realName", sid.equals(id) ? "我的" : st.getString("name"))
                        .fluentPut("userCode", st.getString("userCode")));
            }
        }
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String day(int ago) {
        return LocalDate.now().minusDays(ago).toString();
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Adds seed/<name>.json's arrays to the tables of the same names; "ago" / "<field>Ago" (days back) become createDate / <field>. */
    static void load(String name) {
        Store s = ApiServer.store();
        for (Map.Entry<String, Object> e : s.seed(name).entrySet()) {
            for (Object o : (JSONArray) e.getValue()) {
                JSONObject row = (JSONObject) o;
                for (String k : new ArrayList<>(row.keySet())) {
                    if (k.equals("ago") || k.endsWith("Ago")) {
                        row.put(k.equals("ago") ? "createDate" : k.substring(0, k.length() - 3), day(row.getIntValue(k)) + " 10:30:00");
                        row.remove(k);
                    }
                }
                s.table(e.getKey()).add(row);
            }
        }
    }

    /** Seeded file paths ("/files/...") as full URLs of this server. */
    @SuppressWarnings("unchecked")
    static <T> T abs(Req req, T json) {
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("/files/")) {
                    e.setValue(req.baseUrl() + e.getValue());
                } else {
                    abs(req, e.getValue());
                }
            }
        } else if (json instanceof List) {
            List<Object> a = (List<Object>) json;
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) instanceof String && ((String) a.get(i)).startsWith("/files/")) {
                    a.set(i, req.baseUrl() + a.get(i));
                } else {
                    abs(req, a.get(i));
                }
            }
        }
        return json;
    }
}
