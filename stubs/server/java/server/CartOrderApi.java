// Replacement server (stands in for the app's unreachable backend): cart, checkout, orders, payment, addresses.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartOrderApi implements Module {

    private static final List<String> REFUND_TYPES = Arrays.asList("仅退款", "退货退款");
    private Store store;

    public void register(Routes routes) {
        store = ApiServer.store();
        JSONObject seed = store.seed("cartorder");
        store.table("addresses").addAll(seed.getJSONArray("addresses").toJavaList(JSONObject.class));
        store.table("carts").addAll(seed.getJSONArray("carts").toJavaList(JSONObject.class));
        // Past orders of the seeded users, built from the catalogue (no stock taken: they are history).
        for (JSONObject o : seed.getJSONArray("orders").toJavaList(JSONObject.class)) {
            JSONObject line = line(o.getString("productId"), o.getString("specId"), o.getIntValue("buyNum"));
            JSONObject addr = store.find("addresses", "id", o.getString("addressId"));
            if (line != null && addr != null) {
                JSONObject order = order(o.getString("userId"), addr, lines(line));
                order.put("state", o.getIntValue("state"));
                paid(order, "11", "余额支付");
                order.put("orderTime", o.getString("orderTime"));
                order.put("payTime", o.getString("orderTime"));
                store.table("orders").add(0, order);
            }
        }

        // ---- cart ----
        routes.add("/cart/getcarts", (req, user) -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject c : mine("carts", user)) {
                JSONObject l = line(c.getString("productId"), c.getString("specId"), c.getIntValue("buyNum"));
                if (l != null) {
                    JSONObject g = groups.computeIfAbsent(l.getString("storeId"), k -> storeOf(l).fluentPut("products", new JSONArray()));
                    g.getJSONArray("products").add(new JSONObject(true).fluentPut("id", c.getString("id"))
                            .fluentPut("productId", l.getString("id")).fluentPut("productName", l.getString("name"))
                            .fluentPut("productImage", l.getString("image")).fluentPut("productSpec", l.getString("specName"))
                            .fluentPut("salePrice", l.getBigDecimal("salePrice")).fluentPut("buyNum", l.getIntValue("buyNum")));
                }
            }
            return Reply.ok(new JSONObject().fluentPut("list", new ArrayList<>(groups.values())));
        });
        routes.add("/cart/add", (req, user) -> {
            int num = req.intParam("BuyNum", 1);
            JSONObject cart = null;
            for (JSONObject c : mine("carts", user)) {
                cart = c.getString("productId").equals(req.param("ProductId")) && c.getString("specId").equals(spec(req)) ? c : cart;
            }
            int total = num + (cart == null ? 0 : cart.getIntValue("buyNum"));
            String fail = check(line(req.param("ProductId"), spec(req), total));
            if (fail != null) {
                return Reply.err(1, fail);
            }
            if (cart == null) {
                store.table("carts").add(new JSONObject(true).fluentPut("id", store.nextId()).fluentPut("userId", user.getString("userId"))
                        .fluentPut("productId", req.param("ProductId")).fluentPut("specId", spec(req)).fluentPut("buyNum", total));
            } else {
                cart.put("buyNum", total);
            }
            return Reply.ok(null).fluentPut("msg", "加入购物车成功");
        });
        routes.add("/cart/update", (req, user) -> {
            List<JSONObject> carts = carts(user, req.param("CartId"));
            int num = req.intParam("BuyNum", -1);
            if (carts == null || num < 0) {
                return Reply.err(1, "购物车商品不存在");
            }
            for (JSONObject c : carts) {
                String fail = num == 0 ? null : check(line(c.getString("productId"), c.getString("specId"), num));
                if (fail != null) {
                    return Reply.err(1, fail);
                }
            }
            for (JSONObject c : carts) {
                c.put("buyNum", num);
            }
            store.table("carts").removeIf(c -> c.getIntValue("buyNum") == 0);
            return Reply.ok(null);
        });
        routes.add("/cart/clear", (req, user) -> {
            store.table("carts").removeAll(mine("carts", user));
            return Reply.ok(null).fluentPut("msg", "已清空购物车");
        });

        // ---- checkout ----
        routes.add("/cart/GetBuyFromCartData", (req, user) -> {
            List<JSONObject> lines = cartLines(user, req.param("CartsId"));
            String fail = lines == null ? "请选择要结算的商品" : check(lines);
            if (fail != null) {
                return Reply.err(1, fail);
            }
            Map<String, JSONObject> stores = new LinkedHashMap<>();
            for (JSONObject l : lines) {
                stores.computeIfAbsent(l.getString("storeId"), k -> storeOf(l).fluentPut("products", new JSONArray()))
                        .getJSONArray("products").add(l);
            }
            return Reply.ok(totals(new JSONObject(true), lines).fluentPut("stores", new ArrayList<>(stores.values()))
                    .fluentPut("address", address(user, null)));
        });
        routes.add("/buyfromsingle", (req, user) -> {
            JSONObject l = line(req.param("ProductId"), spec(req), req.intParam("buyNum", 1));
            String fail = check(l);
            if (fail != null) {
                return Reply.err(1, fail);
            }
            JSONObject product = new JSONObject(true);
            product.putAll(l);
            product.put("store", storeOf(l).fluentPut("name", storeOf(l).getString("storeName")));
            return Reply.ok(totals(new JSONObject(true), lines(l)).fluentPut("promotionDiscountPrice", BigDecimal.ZERO)
                    .fluentPut("product", product).fluentPut("address", address(user, null)));
        });
        routes.add("/buyfromsingle/SubmitOrder", (req, user) -> {
            JSONObject l = line(req.param("ProductId"), spec(req), req.intParam("buyNum", 1));
            return submit(user, req.param("AddressId"), l == null ? null : lines(l), null);
        });
        routes.add("/cart/SubmitBuyFromCart", (req, user) ->
                submit(user, req.param("AddressId"), cartLines(user, req.param("CartsId")), carts(user, req.param("CartsId"))));

        // ---- pay ----
        routes.add("/pay/gopay", (req, user) -> {
            JSONObject o = order(user, req.param("OrderNo"));
            if (o == null || o.getIntValue("state") != 0) {
                return Reply.err(1, o == null ? "订单不存在" : "订单已支付或已关闭");
            }
            return Reply.ok(new JSONObject(true).fluentPut("orderNo", o.getString("no")).fluentPut("payPrice", WalletApi.money(o.getBigDecimal("payPrice")))
                    .fluentPut("sumPrice", WalletApi.money(o.getBigDecimal("sumPrice"))).fluentPut("payTimeSpan", left(o))
                    .fluentPut("capitalBalance", WalletApi.money(user.getBigDecimal("capitalAmt"))));
        });
        routes.add("/pay/dopay", (req, user) -> {
            JSONObject o = order(user, req.param("OrderNo"));
            String payment = req.param("Payment", "");
            BigDecimal price = o == null ? null : o.getBigDecimal("payPrice");
            String fail = o == null ? "订单不存在" : o.getIntValue("state") != 0 ? "订单已支付或已关闭"
                    : !Arrays.asList("11", "2101", "2201").contains(payment) ? "请选择支付方式"
                    : !payment.equals("11") ? null
                    : price.compareTo(user.getBigDecimal("capitalAmt")) > 0 ? "账户余额不足" : null;
            if (fail != null) {
                return Reply.err(1, fail);
            }
            if (!payment.equals("11")) {
                return Reply.ok(new JSONObject().fluentPut("payData", WalletApi.payData(payment, o.getString("no"), price, o.getString("storeName") + "订单")));
            }
            WalletApi.capital(user, o.getString("no"), price.negate(), "订单支付");
            paid(o, "11", "余额支付");
            o.put("state", 1);
            return Reply.ok(null).fluentPut("msg", "支付成功");
        });
        routes.add("/pay/payfinished", (req, user) -> {
            JSONObject o = order(user, req.param("OrderNo"));
            return o == null ? Reply.err(1, "订单不存在") : Reply.ok(new JSONObject(true).fluentPut("orderNo", o.getString("no"))
                    .fluentPut("createTime", o.getString("orderTime")).fluentPut("consignee", o.getString("consignee"))
                    .fluentPut("address", o.getString("address")).fluentPut("payPrice", WalletApi.money(o.getBigDecimal("payPrice"))));
        });

        // ---- orders ----
        routes.add("/UserOrder/GetPagerList", (req, user) -> {
            int state = req.intParam("State", -1);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine("orders", user)) {
                order(user, o.getString("no")); // times out an unpaid order that is due
                if (state == -1 || o.getIntValue("state") == state) {
                    rows.add(show(o));
                }
            }
            return Reply.ok(new JSONObject(true).fluentPut("recordCount", rows.size()).fluentPut("list", Reply.page(rows, req.intParam("Page", 1), 10)));
        });
        routes.add("/UserOrder/GetDetail", (req, user) -> {
            JSONObject o = order(user, req.param("No"));
            return o == null ? Reply.err(1, "订单不存在") : Reply.ok(show(o));
        });
        routes.add("/UserOrder/GetRefundData", (req, user) -> {
            JSONObject o = order(user, req.param("No"));
            if (o == null || show(o).getIntValue("isShowRefund") != 1) {
                return Reply.err(1, o == null ? "订单不存在" : "该订单不可申请售后");
            }
            return Reply.ok(new JSONObject(true).fluentPut("cashPayPrice", o.getBigDecimal("payPrice"))
                    .fluentPut("refundTypes", o.getIntValue("state") == 1 ? REFUND_TYPES.subList(0, 1) : REFUND_TYPES)
                    .fluentPut("products", o.getJSONArray("products")));
        });
        // Unpaid, or paid and not yet shipped (refunded to the balance): closed by the buyer (6). A refund
        // request goes back to the state it came from.
        routes.add("/UserOrder/Cancel", (req, user) -> {
            JSONObject o = order(user, req.param("No"));
            if (o != null && o.getIntValue("state") == 9) {
                return Reply.ok(null).fluentPut("msg", "订单已超时取消");
            }
            int state = o == null ? -1 : o.getIntValue("state");
            if (state != 0 && state != 1 && state != 20) {
                return Reply.err(1, o == null ? "订单不存在" : "订单当前状态不可取消");
            }
            if (state == 20) {
                o.fluentPut("state", o.getIntValue("refundFromState")).fluentPut("refundState", 0).put("refundStateDesp", "");
                return Reply.ok(null).fluentPut("msg", "退款申请已取消");
            }
            if (state == 1) {
                WalletApi.capital(user, o.getString("no"), o.getBigDecimal("payPrice"), "订单取消退款");
            }
            o.put("state", 6);
            restock(o);
            return Reply.ok(null).fluentPut("msg", "订单已取消");
        });
        routes.add("/UserOrder/Confirm", (req, user) -> {
            JSONObject o = order(user, req.param("No"));
            int state = o == null ? -1 : o.getIntValue("state");
            if (state != 1 && state != 3) {
                return Reply.err(1, o == null ? "订单不存在" : "订单当前状态不可确认收货");
            }
            o.put("state", 4);
            o.put("finishTime", MerchantApi.now());
            WalletApi.orderDone(user.getString("userId"), o.getBigDecimal("payPrice"));
            return Reply.ok(null).fluentPut("msg", "确认收货成功");
        });
        // Not yet shipped: refunded at once to the balance. Otherwise the request waits for the merchant.
        routes.add("/UserOrder/Refund", (req, user) -> {
            JSONObject o = order(user, req.param("No"));
            String type = req.param("RefundType", "");
            if (o == null || show(o).getIntValue("isShowRefund") != 1) {
                return Reply.err(1, o == null ? "订单不存在" : "该订单不可申请售后");
            }
            if (!REFUND_TYPES.contains(type) || (o.getIntValue("state") == 1 && !type.equals(REFUND_TYPES.get(0)))) {
                return Reply.err(1, "请选择退款类型");
            }
            o.put("refundType", type);
            o.put("refundRemark", req.param("Remark", ""));
            o.put("refundTime", MerchantApi.now());
            if (o.getIntValue("state") == 1) {
                WalletApi.capital(user, o.getString("no"), o.getBigDecimal("payPrice"), "订单退款");
                restock(o);
                o.fluentPut("state", 8).fluentPut("refundState", 3).put("refundStateDesp", "退款成功");
                return Reply.ok(null).fluentPut("msg", "退款成功，款项已退回账户余额");
            }
            o.fluentPut("refundFromState", o.getIntValue("state")).fluentPut("state", 20).fluentPut("refundState", 2)
                    .put("refundStateDesp", "退款申请中");
            return Reply.ok(null).fluentPut("msg", "申请已提交，请等待商家处理");
        });

        // ---- addresses ----
        routes.add("/useraddress/getpagerdatas", (req, user) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : mine("addresses", user)) {
                JSONObject row = new JSONObject(true).fluentPut("id", a.getString("id")).fluentPut("consignee", a.getString("consignee"))
                        .fluentPut("mobile", a.getString("mobile")).fluentPut("address", full(a)).fluentPut("isDefault", a.getIntValue("isDefault") == 1);
                rows.add(a.getIntValue("isDefault") == 1 ? 0 : rows.size(), row);
            }
            return Reply.ok(new JSONObject(true).fluentPut("recordCount", rows.size()).fluentPut("list", Reply.page(rows, req.intParam("Page", 1), 10)));
        });
        routes.add("/UserAddress/GetData", (req, user) -> {
            JSONObject a = address(user, req.param("Id", ""));
            return a == null ? Reply.err(1, "地址不存在") : Reply.ok(store.find("addresses", "id", a.getString("id")));
        });
        routes.add("/UserAddress/Add", (req, user) -> saveAddress(req, user, new JSONObject(true)));
        routes.add("/UserAddress/Update", (req, user) -> {
            JSONObject a = address(user, req.param("Id", ""));
            return a == null ? Reply.fail("地址不存在") : saveAddress(req, user, store.find("addresses", "id", a.getString("id")));
        });
        routes.add("/UserAddress/Remove", (req, user) -> {
            JSONObject a = address(user, req.param("Id", ""));
            if (a == null) {
                return Reply.fail("地址不存在");
            }
            store.table("addresses").remove(store.find("addresses", "id", a.getString("id")));
            List<JSONObject> left = mine("addresses", user);
            if (a.getIntValue("isDefault") == 1 && !left.isEmpty()) {
                left.get(0).put("isDefault", 1);
            }
            return Reply.ok(null).fluentPut("message", "删除成功");
        });
    }

    private List<JSONObject> mine(String table, JSONObject user) {
        return WalletApi.rows(table, r -> user.getString("userId").equals(r.getString("userId")));
    }

    private static String spec(Req req) {
        String s = req.param("ProductSepcId", "0");
        return s.isEmpty() ? "0" : s;
    }

    /** One product line (product id, spec, price, store...) or null when the product or its spec is unknown. */
    private JSONObject line(String productId, String specId, int num) {
        JSONObject p = store.find("products", "id", productId);
        JSONObject s = holder(p, specId);
        if (s == null) {
            return null;
        }
        JSONArray images = p.getJSONArray("images");
        return new JSONObject(true).fluentPut("id", p.getString("id")).fluentPut("specId", s == p ? "0" : specId)
                .fluentPut("name", p.getString("name")).fluentPut("image", images == null || images.isEmpty() ? "" : images.getString(0))
                .fluentPut("specName", s == p ? "" : (s.getString("spec1Value") + " " + s.getString("spec2Value")).trim())
                .fluentPut("salePrice", s.getBigDecimal("salePrice")).fluentPut("buyNum", num)
                .fluentPut("storeId", p.getString("storeId")).fluentPut("logisticsFee", p.getBigDecimal("logisticsFee"));
    }

    /** The row that holds price and stock: the chosen spec, or the product itself when it has no specs. */
    private static JSONObject holder(JSONObject p, String specId) {
        if (p == null) {
            return null;
        }
        JSONArray specs = p.getJSONArray("specs");
        if (specs == null || specs.isEmpty()) {
            return p;
        }
        for (int i = 0; i < specs.size(); i++) {
            if (specs.getJSONObject(i).getString("specId").equals(specId)) {
                return specs.getJSONObject(i);
            }
        }
        return null;
    }

    private static List<JSONObject> lines(JSONObject l) {
        List<JSONObject> out = new ArrayList<>();
        out.add(l);
        return out;
    }

    private String check(JSONObject l) {
        return l == null ? "商品不存在或请选择规格" : l.getIntValue("buyNum") < 1 ? "购买数量有误"
                : stock(l).getIntValue("stock") < l.getIntValue("buyNum") ? l.getString("name") + " 库存不足" : null;
    }

    private String check(List<JSONObject> lines) {
        for (JSONObject l : lines) {
            String fail = check(l);
            if (fail != null) {
                return fail;
            }
        }
        return null;
    }

    private JSONObject stock(JSONObject l) {
        return holder(store.find("products", "id", l.getString("id")), l.getString("specId"));
    }

    private void restock(JSONObject o) {
        for (JSONObject l : o.getJSONArray("products").toJavaList(JSONObject.class)) {
            JSONObject s = stock(l);
            if (s != null) {
                s.put("stock", s.getIntValue("stock") + l.getIntValue("buyNum"));
            }
        }
    }

    private JSONObject storeOf(JSONObject l) {
        JSONObject s = store.find("stores", "id", l.getString("storeId"));
        return new JSONObject(true).fluentPut("storeId", l.getString("storeId"))
                .fluentPut("storeName", s == null ? "自营" : s.getString("storeName")).fluentPut("logoUrl", s == null ? "" : s.getString("logoUrl"));
    }

    /** The user's cart rows named by the comma-joined ids, or null if any is not theirs. */
    private List<JSONObject> carts(JSONObject user, String ids) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JSONObject c = store.find("carts", "id", id.trim());
            if (c == null || !c.getString("userId").equals(user.getString("userId"))) {
                return null;
            }
            out.add(c);
        }
        return out;
    }

    private List<JSONObject> cartLines(JSONObject user, String ids) {
        List<JSONObject> carts = carts(user, ids);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : carts == null ? out : carts) {
            JSONObject l = line(c.getString("productId"), c.getString("specId"), c.getIntValue("buyNum"));
            if (l == null) {
                return null;
            }
            out.add(l);
        }
        return carts == null ? null : out;
    }

    /** Goods total, freight (the dearest line per store), discounts (none) and the sum to pay. */
    private static JSONObject totals(JSONObject into, List<JSONObject> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        Map<String, BigDecimal> fee = new LinkedHashMap<>();
        for (JSONObject l : lines) {
            sum = sum.add(l.getBigDecimal("salePrice").multiply(new BigDecimal(l.getIntValue("buyNum"))));
            count += l.getIntValue("buyNum");
            BigDecimal f = l.getBigDecimal("logisticsFee") == null ? BigDecimal.ZERO : l.getBigDecimal("logisticsFee");
            fee.merge(l.getString("storeId"), f, BigDecimal::max);
        }
        BigDecimal freight = fee.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        return into.fluentPut("buyNum", count).fluentPut("sumPrice", sum).fluentPut("logisticsFee", freight)
                .fluentPut("memberDiscount", BigDecimal.ZERO).fluentPut("payPrice", sum.add(freight));
    }

    private JSONObject submit(JSONObject user, String addressId, List<JSONObject> lines, List<JSONObject> carts) {
        JSONObject addr = address(user, addressId);
        String fail = lines == null ? "商品不存在或请选择规格" : addr == null ? "请选择收货地址" : check(lines);
        if (fail != null) {
            return Reply.err(1, fail);
        }
        for (JSONObject l : lines) {
            JSONObject s = stock(l);
            s.put("stock", s.getIntValue("stock") - l.getIntValue("buyNum"));
        }
        if (carts != null) {
            store.table("carts").removeAll(carts);
        }
        JSONObject o = order(user.getString("userId"), store.find("addresses", "id", addr.getString("id")), lines);
        store.table("orders").add(0, o);
        return Reply.ok(new JSONObject().fluentPut("orderNo", o.getString("no"))).fluentPut("msg", "下单成功");
    }

    private JSONObject order(String userId, JSONObject addr, List<JSONObject> lines) {
        JSONObject o = totals(new JSONObject(true), lines);
        o.putAll(storeOf(lines.get(0)));
        return o.fluentPut("no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId())
                .fluentPut("userId", userId).fluentPut("state", 0).fluentPut("refundState", 0).fluentPut("refundStateDesp", "")
                .fluentPut("orderTime", MerchantApi.now()).fluentPut("createdMs", System.currentTimeMillis())
                .fluentPut("consignee", addr.getString("consignee")).fluentPut("mobile", addr.getString("mobile"))
                .fluentPut("address", full(addr)).fluentPut("usedCouponPrice", BigDecimal.ZERO).fluentPut("payments", new JSONArray())
                .fluentPut("products", new JSONArray(new ArrayList<Object>(lines)));
    }

    private static void paid(JSONObject o, String payment, String name) {
        o.put("payTime", MerchantApi.now());
        o.getJSONArray("payments").add(new JSONObject(true).fluentPut("payment", Integer.parseInt(payment))
                .fluentPut("paymentName", name).fluentPut("payPrice", o.getBigDecimal("payPrice")));
    }

    /** Seconds left to pay an unpaid order. */
    private long left(JSONObject o) {
        long limit = WalletApi.seed.getJSONObject("pay").getLongValue("payMinutes") * 60;
        return Math.max(0, limit - (System.currentTimeMillis() - o.getLongValue("createdMs")) / 1000);
    }

    /** The user's order No; an unpaid one past its pay time is closed first (state 9, stock back). */
    private JSONObject order(JSONObject user, String no) {
        JSONObject o = store.find("orders", "no", no);
        if (o == null || !o.getString("userId").equals(user.getString("userId"))) {
            return null;
        }
        if (o.getIntValue("state") == 0 && left(o) == 0) {
            o.put("state", 9);
            restock(o);
        }
        return o;
    }

    private static JSONObject show(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        int state = o.getIntValue("state");
        v.put("isShowRefund", (state == 1 || state == 3 || state == 4) && o.getIntValue("refundState") == 0 ? 1 : 0);
        v.put("tip", state == 0 ? "请尽快完成支付，超时订单将自动取消" : state == 1 ? "商家正在备货，请耐心等待"
                : state == 3 ? "商品已发出，请注意查收" : state == 20 ? "退款申请已提交，等待商家处理" : "");
        return v;
    }

    private static String full(JSONObject a) {
        return a.getString("province") + a.getString("city") + a.getString("country") + a.getString("address");
    }

    /** The user's address Id, or with id null their default (else first) address, as {id, address, consignee, mobile}. */
    private JSONObject address(JSONObject user, String id) {
        JSONObject pick = null;
        for (JSONObject a : mine("addresses", user)) {
            if (id == null ? pick == null || a.getIntValue("isDefault") == 1 : a.getString("id").equals(id)) {
                pick = a;
            }
        }
        return pick == null ? null : new JSONObject(true).fluentPut("id", pick.getString("id")).fluentPut("address", full(pick))
                .fluentPut("consignee", pick.getString("consignee")).fluentPut("mobile", pick.getString("mobile"))
                .fluentPut("isDefault", pick.getIntValue("isDefault"));
    }

    private JSONObject saveAddress(Req req, JSONObject user, JSONObject a) {
        String[] region = req.param("Region", "").split(",");
        String fail = req.param("Consignee", "").trim().isEmpty() ? "收货人不能为空"
                : !req.param("Mobile", "").matches("1\\d{10}") ? "请输入正确的手机号"
                : region.length != 3 || Arrays.asList(region).contains("") || Arrays.asList(region).contains("null") ? "请选择所在地区"
                : req.param("Address", "").trim().isEmpty() ? "详细地址不能为空" : null;
        if (fail != null) {
            return Reply.fail(fail);
        }
        List<JSONObject> all = mine("addresses", user);
        boolean isDefault = "1".equals(req.param("IsDefault")) || all.isEmpty() || all.size() == 1 && all.contains(a);
        if (isDefault) {
            all.forEach(x -> x.put("isDefault", 0));
        }
        if (!a.containsKey("id")) {
            a.fluentPut("id", store.nextId()).put("userId", user.getString("userId"));
            store.table("addresses").add(a);
        }
        a.fluentPut("consignee", req.param("Consignee").trim()).fluentPut("mobile", req.param("Mobile")).fluentPut("province", region[0])
                .fluentPut("city", region[1]).fluentPut("country", region[2]).fluentPut("address", req.param("Address").trim())
                .put("isDefault", isDefault ? 1 : 0);
        return Reply.ok(null).fluentPut("message", "保存成功");
    }
}
