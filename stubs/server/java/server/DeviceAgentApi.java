// Replacement server (stands in for the app's unreachable backend): QR plates/stickers (ownership, transfers,
// returns, binding), the agent/salesman team, commission ratios, performance and statistics summed from stored trades.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceAgentApi implements Module {

    static final Map<String, String> CHANNELS = new LinkedHashMap<>();

    static {
        CHANNELS.put("wx", "微信");
        CHANNELS.put("zfb", "支付宝");
        CHANNELS.put("ysf", "云闪付");
    }

    public void register(Routes routes) {
        Store store = ApiServer.store();
        MerchantApi.load("device");

        routes.add("/salesmanWorkOrder/DeviceBackList", req -> {
            String uid = req.param("userId", "");
            boolean mine = "1".equals(req.param("status"));
            List<String> team = MerchantApi.team(uid);
            List<JSONObject> rows = new ArrayList<>();
            int pending = 0;
            for (JSONObject b : store.table("deviceBacks")) {
                if (mine ? uid.equals(b.getString("userId")) : team.contains(b.getString("userId")) && b.getIntValue("auditStatus") == 0) {
                    JSONObject st = MerchantApi.staff(b.getString("userId"));
                    rows.add(0, new JSONObject(true).fluentPutAll(b).fluentPut("fromName", st == null ? "" : st.getString("name")));
                    pending += b.getIntValue("auditStatus") == 0 ? 1 : 0;
                }
            }
            return Reply.javaOk(new JSONObject(true).fluentPut("pageSize", pending).fluentPut("total", rows.size())
                    .fluentPut("deviceBackList", Reply.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10))));
        });
        routes.add("/salesmanWorkOrder/businessDeviceBack", req -> {
            String[] sn = req.param("snArray", "").split(",");
            String uid = req.param("businessId", "");
            List<JSONObject> devices = sn.length == 2 ? devices(uid, req.param("deviceType"), sn[0].trim(), sn[1].trim()) : new ArrayList<>();
            if (devices.isEmpty()) {
                return Reply.javaFail("号段内没有您名下可退回的设备");
            }
            JSONObject back = new JSONObject(true).fluentPut("id", store.nextId()).fluentPut("userId", uid)
                    .fluentPut("deviceType", req.intParam("deviceType", 1))
                    .fluentPut("snBegin", sn[0].trim()).fluentPut("sn_end", sn[1].trim()).fluentPut("count", devices.size())
                    .fluentPut("createDate", MerchantApi.now()).fluentPut("auditStatus", 0);
            for (JSONObject d : devices) {
                d.put("backId", back.getString("id"));
            }
            store.table("deviceBacks").add(back);
            return Reply.javaOk(null);
        });
        routes.add("/epayCode/transfer", req -> {
            String from = req.param("fromUserId", ""), to = req.param("toUserId", "");
            List<JSONObject> devices = devices(from, req.param("deviceType"), req.param("snBegin", ""), req.param("snEnd", ""));
            String fail = MerchantApi.staff(to) == null ? "接收人不存在" : to.equals(from) ? "不能转给自己"
                    : devices.isEmpty() ? "号段内没有您名下可转移的设备" : null;
            if (fail != null) {
                return Reply.javaFail(fail);
            }
            for (JSONObject d : devices) {
                d.put("ownerId", to);
            }
            store.table("transfers").add(new JSONObject(true).fluentPut("id", store.nextId()).fluentPut("fromUserId", from)
                    .fluentPut("toUserId", to).fluentPut("deviceType", req.intParam("deviceType", 1)).fluentPut("snBegin", req.param("snBegin"))
                    .fluentPut("snEnd", req.param("snEnd")).fluentPut("count", devices.size()).fluentPut("createDate", MerchantApi.now()));
            return Reply.javaOk(null);
        });
        routes.add("/system/user/checkUser", req -> {
            JSONObject st = null;
            for (JSONObject s : store.table("staff")) {
                st = s.getString("userCode").equalsIgnoreCase(req.param("userCode", "").trim()) ? s : st;
            }
            if (st == null || st.getString("userId").equals(req.param("userId"))) {
                return Reply.javaFail(st == null ? "未找到该业务员" : "不能转给自己");
            }
            return Reply.javaOk(new JSONObject(true).fluentPut("id", st.getString("userId")).fluentPut("account", st.getString("userCode"))
                    .fluentPut("name", st.getString("name")).fluentPut("phone", st.getString("phone")));
        });
        routes.add("/epayCode/numberOfDevicesOwned", req -> {
            int act = 0, all = 0;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : store.table("devices")) {
                if (d.getString("ownerId").equals(req.param("salesManId"))) {
                    all++;
                    act += d.getIntValue("status") == 2 ? 1 : 0;
                    if (req.param("activeStatus", "").matches("|" + d.getString("status")) && req.param("deviceType", "").matches("|" + d.getString("deviceType"))) {
                        JSONObject m = MerchantApi.merchant(d.getString("merchantId"));
                        rows.add(new JSONObject(true).fluentPut("payCode", d.getString("payCode")).fluentPut("createDate", d.getString("createDate"))
                                .fluentPut("deviceType", d.getIntValue("deviceType")).fluentPut("status", d.getIntValue("status"))
                                .fluentPut("remarks", d.containsKey("backId") ? "退回审核中"
                                        : m != null ? MerchantApi.field(m, "base", "shortShopName") : MerchantApi.str(d, "remarks")));
                    }
                }
            }
            return Reply.javaOk(new JSONObject(true).fluentPut("allCount", all).fluentPut("actCount", act).fluentPut("unActCount", all - act)
                    .fluentPut("devices", Reply.page(rows, req.intParam("pageNo", 1), 10)));
        });
        routes.add("/epayCode/transferRecord", req -> {
            String uid = req.param("userId", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : store.table("transfers")) {
                boolean out = uid.equals(t.getString("fromUserId"));
                if (out || uid.equals(t.getString("toUserId"))) {
                    JSONObject other = MerchantApi.staff(t.getString(out ? "toUserId" : "fromUserId"));
                    String name = other == null ? "" : other.getString("name");
                    rows.add(0, new JSONObject(true).fluentPut("id", t.getString("id")).fluentPut("createDate", t.getString("createDate"))
                            .fluentPut("deviceType", t.getIntValue("deviceType")).fluentPut("snBegin", t.getString("snBegin"))
                            .fluentPut("snEnd", t.getString("snEnd"))
                            .fluentPut("remarks", (out ? "转出给" + name : "由" + name + "转入") + "，共" + t.getIntValue("count") + "台"));
                }
            }
            return Reply.javaOk(Reply.page(rows, req.intParam("pageNo", 1), 10));
        });
        routes.add("/business/businessInfo/bindQrCode", req -> {
            JSONObject m = MerchantApi.merchant(req.param("appUserId"));
            JSONObject d = store.find("devices", "payCode", req.param("lsqNum", "").trim());
            String fail = m == null ? "商户不存在" : !"1".equals(m.getString("process_status")) ? "商户审核通过后才能绑定码牌"
                    : !MerchantApi.str(m, "qrcodeNum").isEmpty() ? "该商户已绑定码牌" : d == null ? "码牌不存在"
                    : d.getIntValue("status") == 2 ? "该码牌已被绑定" : d.containsKey("backId") ? "该码牌正在退回审核中"
                    : !MerchantApi.team(m.getString("salesId")).contains(d.getString("ownerId"))
                    && !MerchantApi.team(d.getString("ownerId")).contains(m.getString("salesId")) ? "该码牌不属于您的团队" : null;
            if (fail != null) {
                return Reply.javaFail(fail);
            }
            d.put("status", 2);
            d.put("merchantId", m.getString("appUserId"));
            m.put("qrcodeNum", d.getString("payCode"));
            return Reply.javaOk(null);
        });
        routes.add("/business/appUser/inferiors", req -> {
            String uid = req.param("userId", "");
            String key = "2".equals(req.param("sort")) ? "dayRegisterNum" : "3".equals(req.param("sort")) ? "yesRegisterNum" : "registerNum";
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : store.table("staff")) {
                if (uid.equals(s.getString("parentId")) && req.param("type", "").matches("|" + s.getString("type"))) {
                    int[] n = new int[3];
                    for (JSONObject m : MerchantApi.merchantsOf(MerchantApi.team(s.getString("userId")))) {
                        n[0]++;
                        n[1] += m.getString("createDate").startsWith(MerchantApi.day(0)) ? 1 : 0;
                        n[2] += m.getString("createDate").startsWith(MerchantApi.day(1)) ? 1 : 0;
                    }
                    rows.add(new JSONObject(true).fluentPut("userId", s.getString("userId")).fluentPut("name", s.getString("name"))
                            .fluentPut("phone", s.getString("phone")).fluentPut("level", s.getString("level"))
                            .fluentPut("createtime", s.getString("createDate")).fluentPut("registerNum", n[0]).fluentPut("dayRegisterNum", n[1])
                            .fluentPut("yesRegisterNum", n[2]).fluentPut("isShow", MerchantApi.team(s.getString("userId")).size() > 1 ? 1 : 0));
                }
            }
            rows.sort((a, b) -> b.getIntValue(key) - a.getIntValue(key));
            JSONObject me = MerchantApi.staff(uid);
            return Reply.javaOk(CouponVipApi.page(rows, req).fluentPut("parentName", me == null ? "" : me.getString("name")));
        });
        routes.add("/system/user/baseInfo", req -> {
            JSONObject st = MerchantApi.staff(req.param("id"));
            if (st == null) {
                return Reply.javaFail("用户不存在");
            }
            JSONObject parent = MerchantApi.staff(st.getString("parentId"));
            return Reply.javaOk(new JSONObject(true).fluentPut("id", st.getString("userId")).fluentPut("name", st.getString("name"))
                    .fluentPut("phone", st.getString("phone")).fluentPut("userCode", st.getString("userCode")).fluentPut("type", st.getString("type"))
                    .fluentPut("level", st.getString("level")).fluentPut("deptName", parent == null ? "总部直属" : parent.getString("name") + "团队"));
        });
        routes.add("/system/user/salesman", req -> {
            JSONObject st = store.find("staff", "userId", req.param("id"));
            String pwd = MerchantApi.blank(req, "password") ? "" : req.param("password");
            String fail = st == null || req.userId() != null && !MerchantApi.team(req.userId()).contains(st.getString("userId")) ? "业务员不存在"
                    : MerchantApi.blank(req, "name") ? "请输入姓名" : !req.param("phone", "").matches("1\\d{10}") ? "请输入正确的手机号"
                    : !pwd.isEmpty() && pwd.length() < 6 ? "密码不少于6位" : null;
            if (fail != null) {
                return Reply.javaFail(fail);
            }
            st.put("name", req.param("name").trim());
            st.put("phone", req.param("phone"));
            if (!pwd.isEmpty()) {
                st.put("password", pwd);
            }
            return Reply.javaOk(null);
        });
        routes.add("/system/salesPersonDetail/wxPlatform/ratio/*", req -> {
            String uid = MerchantApi.last(req);
            JSONObject st = MerchantApi.staff(uid);
            JSONObject r = store.find("ratios", "userId", uid);
            r = r != null || st == null ? r : store.find("ratios", "userId", "type" + st.getString("type"));
            return r == null ? Reply.javaFail("用户不存在") : Reply.javaOk(new JSONObject(true).fluentPutAll(r).fluentPut("userId", uid));
        });
        routes.add("/wxPlatform/achievementDayCount/all/*", req ->
                Reply.javaOk(totals(MerchantApi.team(MerchantApi.last(req)), "", "9")));
        routes.add("/wxPlatform/achievementDayCount/date", req -> {
            String uid = req.param("userId", ""), from = req.param("beginMonth", ""), to = req.param("endMonth", "");
            Set<String> agents = new LinkedHashSet<>(), sales = new LinkedHashSet<>();
            for (JSONObject s : store.table("staff")) {
                if (uid.equals(s.getString("parentId"))) {
                    ("3".equals(s.getString("type")) ? sales : agents).addAll(MerchantApi.team(s.getString("userId")));
                }
            }
            List<String> me = new ArrayList<>();
            me.add(uid);
            return Reply.javaOk(new JSONObject(true).fluentPut("me", totals(me, from, to)).fluentPut("agent", totals(agents, from, to))
                    .fluentPut("salesman", totals(sales, from, to)));
        });
        routes.add("/wxPlatform/achievementDayCount/month", req -> {
            List<JSONObject> rows = new ArrayList<>();
            rows.add(totals(MerchantApi.team(req.param("userId")), req.param("beginDay", ""), req.param("endDay", "")));
            return Reply.javaOk(CouponVipApi.page(rows, req));
        });
        routes.add("/globalData/countBussinfoSurvey", req -> {
            Set<String> paid = new LinkedHashSet<>();
            int ok = 0;
            for (JSONObject t : store.table("trades")) {
                if ("settle".equals(t.getString("kind")) && !t.getBooleanValue("refund") && inTime(t, req.param("time", "2"))) {
                    paid.add(t.getString("merchantId"));
                }
            }
            for (String id : paid) {
                JSONObject m = MerchantApi.merchant(id);
                ok += m != null && "1".equals(m.getString("process_status")) ? 1 : 0;
            }
            return Reply.javaOk(new JSONObject(true).fluentPut("paid", "" + paid.size()).fluentPut("processSucc", "" + ok)
                    .fluentPut("rate", paid.isEmpty() ? "0%" : MerchantApi.money(ok * 100.0 / paid.size()) + "%"));
        });
        routes.add("/globalData/meal", req -> {
            Map<String, double[]> meals = new LinkedHashMap<>();
            for (JSONObject t : store.table("trades")) {
                if ("settle".equals(t.getString("kind")) && !t.getBooleanValue("refund") && inTime(t, req.param("time", "2"))) {
                    double[] v = meals.computeIfAbsent(t.getString("name"), k -> new double[2]);
                    v[0]++;
                    v[1] += t.getDoubleValue("amount");
                }
            }
            JSONArray data = new JSONArray();
            meals.forEach((name, v) -> data.add(new JSONObject(true).fluentPut("name", name).fluentPut("data", "" + (int) v[0])
                    .fluentPut("amount", MerchantApi.money(v[1]))));
            return Reply.javaOk(data);
        });
        routes.add("/globalData/data", req -> {
            String month = MerchantApi.day(0).substring(0, 7), yesterday = MerchantApi.day(1);
            Map<String, double[]> sums = new LinkedHashMap<>();
            Map<String, Set<String>> active = new LinkedHashMap<>();
            Map<String, Double> perSales = new LinkedHashMap<>(), perShop = new LinkedHashMap<>();
            for (String ch : new String[]{"total", "wx", "zfb", "ysf"}) {
                sums.put(ch, new double[2]);
                active.put(ch, new LinkedHashSet<>());
            }
            for (JSONObject t : store.table("trades")) {
                JSONObject m = MerchantApi.merchant(t.getString("merchantId"));
                if (!"trade".equals(t.getString("kind")) || t.getBooleanValue("refund") || m == null) {
                    continue;
                }
                double amt = t.getDoubleValue("amount");
                if (t.getString("createDate").startsWith(month)) {
                    for (String ch : new String[]{"total", t.getString("channel")}) {
                        sums.get(ch)[0] += amt;
                        sums.get(ch)[1]++;
                        active.get(ch).add(m.getString("appUserId"));
                    }
                    perSales.merge(m.getString("salesId"), amt, Double::sum);
                }
                if (t.getString("createDate").startsWith(yesterday)) {
                    perShop.merge(m.getString("appUserId"), amt, Double::sum);
                }
            }
            JSONObject trans = new JSONObject(true);
            for (String ch : sums.keySet()) {
                trans.put(ch + "Map", new JSONObject(true).fluentPut("totalAmt", MerchantApi.money(sums.get(ch)[0]))
                        .fluentPut("transNum", "" + (int) sums.get(ch)[1]).fluentPut("activeNum", "" + active.get(ch).size()));
            }
            List<JSONObject> top = new ArrayList<>(), shops = new ArrayList<>();
            for (JSONObject s : store.table("staff")) {
                int n = 0;
                for (JSONObject m : MerchantApi.merchantsOf(java.util.Collections.singletonList(s.getString("userId")))) {
                    n += m.getString("createDate").startsWith(month) ? 1 : 0;
                }
                double total = perSales.getOrDefault(s.getString("userId"), 0.0);
                if (n > 0 || total > 0) {
                    top.add(new JSONObject(true).fluentPut("name", s.getString("name")).fluentPut("registerNum", "" + n)
                            .fluentPut("total", MerchantApi.money(total)));
                }
            }
            top.sort((a, b) -> Double.compare(b.getDoubleValue("total"), a.getDoubleValue("total")));
            perShop.forEach((id, total) -> shops.add(new JSONObject(true).fluentPut("code", id)
                    .fluentPut("name", MerchantApi.field(MerchantApi.merchant(id), "base", "shortShopName")).fluentPut("total", MerchantApi.money(total))));
            shops.sort((a, b) -> Double.compare(b.getDoubleValue("total"), a.getDoubleValue("total")));
            return Reply.javaOk(new JSONObject(true).fluentPut("transData", trans).fluentPut("yesterdayTranse", shops).fluentPut("tearmTop", top));
        });
    }

    /** Unbound devices of a type owned by owner with serials from a to b (same length), not already being returned. */
    static List<JSONObject> devices(String owner, String type, String a, String b) {
        List<JSONObject> out = new ArrayList<>();
        String lo = a.compareTo(b) <= 0 ? a : b, hi = a.compareTo(b) <= 0 ? b : a;
        for (JSONObject d : ApiServer.store().table("devices")) {
            String sn = d.getString("payCode");
            if (d.getString("ownerId").equals(owner) && d.getString("deviceType").equals(type) && d.getIntValue("status") == 1
                    && !d.containsKey("backId") && sn.length() == lo.length() && sn.length() == hi.length()
                    && sn.compareTo(lo) >= 0 && sn.compareTo(hi) <= 0) {
                out.add(d);
            }
        }
        return out;
    }

    static boolean inTime(JSONObject t, String time) {
        return "2".equals(time) || t.getString("createDate").startsWith(MerchantApi.day("0".equals(time) ? 1 : 0));
    }

    /** Performance of the merchants and cards of sellers, dated from..to (yyyy-MM-dd, inclusive; "" / "9" = open). */
    static JSONObject totals(Collection<String> sellers, String from, String to) {
        double[] v = new double[11];
        Map<String, Integer>[] vos = new Map[]{new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>()};
        for (JSONObject t : ApiServer.store().table("trades")) {
            JSONObject m = MerchantApi.merchant(t.getString("merchantId"));
            String day = t.getString("createDate").substring(0, 10);
            if (m == null || !sellers.contains(m.getString("salesId")) || day.compareTo(from) < 0 || day.compareTo(to.isEmpty() ? "9" : to) > 0) {
                continue;
            }
            boolean refund = t.getBooleanValue("refund"), settle = "settle".equals(t.getString("kind"));
            double amt = t.getDoubleValue("amount");
            if (settle) {
                v[refund ? 2 : 0] += amt;
                v[refund ? 3 : 1]++;
                vos[refund ? 1 : 0].merge(t.getString("name"), 1, Integer::sum);
            } else {
                v[refund ? 5 : 4] += t.getDoubleValue("income");
                vos[refund ? 3 : 2].merge(CHANNELS.get(t.getString("channel")), 1, Integer::sum);
                if (!refund) {
                    v[6] += amt;
                    v[7 + new ArrayList<>(CHANNELS.keySet()).indexOf(t.getString("channel"))] += amt;
                }
            }
        }
        for (JSONObject c : ApiServer.store().table("clubCards")) {
            String day = c.getString("createDate").substring(0, 10);
            if (sellers.contains(c.getString("ownerId")) && c.getIntValue("status") != 2 && c.getIntValue("payStatus") != -1 && day.compareTo(from) >= 0
                    && day.compareTo(to.isEmpty() ? "9" : to) <= 0) {
                v[10]++;
            }
        }
        JSONObject out = new JSONObject(true);
        String[] keys = {"rechargeTotal", "registerNum", "rechargeRefundTotal", "registerRefundNum", "transactionTmount",
                "transactionRefundTmount", "tradeTotal", "tradeTotalWx", "tradeTotalZfb", "tradeTotalYsf", "cardNum"};
        for (int i = 0; i < keys.length; i++) {
            out.put(keys[i], i == 1 || i == 3 || i == 10 ? (Object) (int) v[i] : Math.round(v[i] * 100) / 100.0);
        }
        String[] lists = {"settledVos", "settledRefundVos", "investVos", "investRefundVos"};
        for (int i = 0; i < lists.length; i++) {
            JSONArray a = new JSONArray();
            vos[i].forEach((name, n) -> a.add(new JSONObject(true).fluentPut("name", name).fluentPut("count", n)));
            out.put(lists[i], a);
        }
        return out;
    }
}
