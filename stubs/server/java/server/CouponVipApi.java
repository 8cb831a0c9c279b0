// Replacement server (stands in for the app's unreachable backend): merchant coupon templates and coupon goods,
// coupon rule texts, the customer's own coupons, vip (club) cards and the vip members sold by a team.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CouponVipApi implements Module {

    public void register(Routes routes) {
        Store store = ApiServer.store();
        MerchantApi.load("couponvip");

        routes.add("/fzCouponTmp/couponTmp", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : store.table("coupons")) {
                if (c.getString("appUserId").equals(req.param("appUserId"))) {
                    rows.add(0, coupon(c));
                }
            }
            return Reply.javaOk(page(rows, req));
        });
        routes.add("/fzCouponTmp/couponTmp/getQuery", req -> {
            JSONObject c = store.find("coupons", "id", req.param("id"));
            return c == null ? Reply.javaFail("优惠券不存在") : Reply.javaOk(coupon(c));
        });
        routes.add("/merchant-stock/businessInfo/deleteCouponInfo", req -> {
            JSONObject c = store.find("coupons", "id", req.param("id"));
            if (c == null || !c.getString("appUserId").equals(req.param("appUserId"))) {
                return Reply.javaFail("优惠券不存在");
            }
            store.table("coupons").remove(c);
            return Reply.javaOk(null);
        });
        routes.add("/merchant-stock/businessInfo/addOrUpdateCouponInfo", req -> {
            String merchantId = req.param("appUserId"), id = req.param("id", "");
            JSONObject c = id.isEmpty() ? new JSONObject(true) : store.find("coupons", "id", id);
            int type = req.intParam("couponType", -1);
            long reduce = req.intParam("reduceAmount", 0), min = req.intParam("minAmount", -1);
            JSONObject goods = store.find("couponGoods", "id", req.param("goodsTmpId"));
            JSONObject user = goods == null ? null : store.find("coupons", "goodsTmpId", goods.getString("id"));
            String fail = MerchantApi.merchant(merchantId) == null ? "商户不存在"
                    : c == null || !id.isEmpty() && !merchantId.equals(c.getString("appUserId")) ? "优惠券不存在"
                    : type < 0 || type > 7 ? "请选择优惠券类型" : req.intParam("totalCount", 0) <= 0 ? "请输入发放数量"
                    : (type == 1 || type == 2) && reduce <= 0 ? "请输入优惠金额"
                    : type == 2 && min != -1 && min <= reduce ? "使用门槛须大于优惠金额"
                    : type == 5 && (req.doubleParam("discount", 0) < 1 || req.doubleParam("discount", 0) >= 1000) ? "请输入正确的折扣"
                    : type != 1 && req.intParam("maxEffectiveDays", 0) <= 0 ? "请输入有效天数"
                    : type == 0 && (goods == null || !merchantId.equals(goods.getString("appUserId"))) ? "请选择兑换商品"
                    : type == 0 && user != null && user != c ? "该商品已被其他券使用" : null;
            if (fail != null) {
                return Reply.javaFail(fail);
            }
            if (id.isEmpty()) {
                c.put("id", store.nextId());
                store.table("coupons").add(c);
            }
            c.put("appUserId", merchantId);
            c.put("couponType", type);
            c.put("reduceAmount", type == 1 || type == 2 ? reduce : 0);
            c.put("discount", type == 5 ? (int) req.doubleParam("discount", 0) : 0);
            c.put("minAmount", type == 0 || type == 1 ? -1 : min);
            c.put("maxAmount", req.intParam("maxAmount", -1));
            c.put("totalCount", req.intParam("totalCount", 0));
            c.put("usableTimes", req.intParam("usableTimes", -1));
            c.put("validateType", req.intParam("validateType", -1));
            c.put("maxEffectiveDays", type == 1 ? 0 : req.intParam("maxEffectiveDays", 0));
            c.put("goodsTmpId", type == 0 ? goods.getString("id") : "");
            c.put("templateDescription", MerchantApi.blank(req, "templateDescription") ? "" : req.param("templateDescription"));
            return Reply.javaOk(null);
        });
        routes.add("/system/document/likeKey/*", req -> {
            String key = req.param("key", MerchantApi.last(req));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : store.table("documents")) {
                if (d.getString("key").startsWith(key) && d.getString("type").equals(req.param("type", "1"))) {
                    rows.add(d);
                }
            }
            return Reply.javaOk(Reply.page(rows, req.intParam("currentPage", 1), req.intParam("pageSize", 10)));
        });
        routes.add("/fzCouponTmp/couponTmp/getGoods", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : store.table("couponGoods")) {
                if (g.getString("appUserId").equals(req.param("appUserId"))) {
                    rows.add(0, goods(g));
                }
            }
            return Reply.javaOk(MerchantApi.abs(req, page(rows, req)));
        });
        routes.add("/fzCouponTmp/couponTmp/queryGoods", req -> {
            JSONObject g = store.find("couponGoods", "id", req.param("id"));
            return g == null ? Reply.javaFail("商品不存在") : Reply.javaOk(MerchantApi.abs(req, goods(g)));
        });
        routes.add("/merchant-stock/businessInfo/operateCouponGoods", req -> {
            String merchantId = req.param("appUserId"), id = req.param("id", "");
            JSONObject g = id.isEmpty() ? new JSONObject(true) : store.find("couponGoods", "id", id);
            String fail = MerchantApi.merchant(merchantId) == null ? "商户不存在"
                    : g == null || !id.isEmpty() && !merchantId.equals(g.getString("appUserId")) ? "商品不存在" : null;
            if (fail == null && "true".equals(req.param("flagDelete"))) {
                if (store.find("coupons", "goodsTmpId", id) != null) {
                    return Reply.javaFail("该商品已被优惠券使用");
                }
                store.table("couponGoods").remove(g);
                return Reply.javaOk(null);
            }
            fail = fail != null ? fail : MerchantApi.blank(req, "goodsName") ? "请输入商品名称"
                    : req.intParam("goodsAmount", 0) <= 0 ? "请输入商品价格" : MerchantApi.blank(req, "mainPicPath") ? "请上传商品主图" : null;
            if (fail != null) {
                return Reply.javaFail(fail);
            }
            if (id.isEmpty()) {
                g.put("id", store.nextId());
                store.table("couponGoods").add(g);
            }
            JSONArray details = new JSONArray();
            for (String p : req.param("detailPicPathList", "").split(",")) {
                if (!p.trim().isEmpty() && !"null".equals(p.trim())) {
                    details.add(p.trim());
                }
            }
            g.put("appUserId", merchantId);
            g.put("goodsName", req.param("goodsName").trim());
            g.put("goodsAmount", req.intParam("goodsAmount", 0));
            g.put("goodsDesc", MerchantApi.blank(req, "goodsDesc") ? "" : req.param("goodsDesc"));
            g.put("mainPicPath", req.param("mainPicPath"));
            g.put("detailPaths", details);
            return Reply.javaOk(null);
        });
        routes.add("/customer/coupon/coupons", (req, user) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : store.table("customerCoupons")) {
                if (c.getString("userId").equals(user.getString("userId")) && c.getString("status").equals(req.param("status", "1"))) {
                    rows.add(c);
                }
            }
            return Reply.javaOk(page(rows, req));
        });
        routes.add("/equitypackage/clubCard/getCardInfo", req -> {
            int[] counts = new int[6];
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : store.table("clubCards")) {
                if (c.getString("ownerId").equals(req.param("userId"))) {
                    counts[c.getIntValue("status")]++;
                    if (req.param("status", "").matches("|" + c.getString("status")) && req.param("level", "").matches("|" + c.getString("level"))) {
                        rows.add(new JSONObject(true).fluentPut("payCode", c.getString("payCode")).fluentPut("mobile", c.getString("mobile"))
                                .fluentPut("level", c.getIntValue("level")).fluentPut("status", c.getIntValue("status"))
                                .fluentPut("comeInDate", c.getIntValue("status") == 2 ? "" : c.getString("createDate")));
                    }
                }
            }
            return Reply.javaOk(new JSONObject(true).fluentPut("activateNum", counts[4]).fluentPut("inactiveNum", counts[2])
                    .fluentPut("loseNum", counts[5]).fluentPut("appPage", page(rows, req)));
        });
        routes.add("/shopInfo/directEquityList", req -> {
            String saleId = req.param("saleId", "");
            List<String> sellers = saleId.isEmpty() ? MerchantApi.team(req.param("userId")) : Collections.singletonList(saleId);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : store.table("clubCards")) {
                if (sellers.contains(c.getString("ownerId")) && c.getIntValue("status") != 2
                        && c.getString("createDate").startsWith(req.param("txMonth", "")) && c.getString("mobile").contains(req.param("telPhone", ""))) {
                    JSONObject seller = MerchantApi.staff(c.getString("ownerId"));
                    rows.add(new JSONObject(true).fluentPut("name", c.getString("name"))
                            .fluentPut("realName", seller == null ? "" : seller.getString("name")).fluentPut("mobile", c.getString("mobile"))
                            .fluentPut("code", c.getString("payCode")).fluentPut("memberCode", c.getString("memberCode"))
                            .fluentPut("level", c.getIntValue("level")).fluentPut("livePrice", c.getString("livePrice"))
                            .fluentPut("liveCreateDate", c.getString("createDate")).fluentPut("payStatus", c.getIntValue("payStatus"))
                            .fluentPut("refundTime", MerchantApi.str(c, "refundTime")));
                }
            }
            return Reply.javaOk(new JSONObject(true).fluentPut("count", rows.size()).fluentPut("directEquityList", page(rows, req)));
        });
        routes.add("/shopInfo/directSalesmanList/*", req -> Reply.javaOk(MerchantApi.salesmen(MerchantApi.last(req))));
    }

    static JSONObject page(List<JSONObject> rows, Req req) {
        return Reply.pageOf(rows, req.intParam("currentPage", 1), req.intParam("pageSize", 10));
    }

    /** A coupon as the app reads it, with its exchange goods' name. */
    static JSONObject coupon(JSONObject c) {
        JSONObject g = ApiServer.store().find("couponGoods", "id", c.getString("goodsTmpId"));
        return new JSONObject(true).fluentPutAll(c).fluentPut("goodsId", MerchantApi.str(c, "goodsTmpId"))
                .fluentPut("goodsName", g == null ? "" : g.getString("goodsName"));
    }

    /** Goods with status 1 when a coupon already uses them. */
    static JSONObject goods(JSONObject g) {
        JSONObject out = new JSONObject(true).fluentPutAll(g);
        out.put("detailPaths", new JSONArray(new ArrayList<>(g.getJSONArray("detailPaths"))));
        return out.fluentPut("status", ApiServer.store().find("coupons", "goodsTmpId", g.getString("id")) == null ? 0 : 1);
    }
}
