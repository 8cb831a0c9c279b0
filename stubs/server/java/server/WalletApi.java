// Replacement server (stands in for the app's unreachable backend): balance account, recharge, cash-out, bank cards,
// MLY token wallet (accounts, stake, redeem, transfer, records, consumption rewards).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ui.util.MD5Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public class WalletApi implements Module {

    static JSONObject seed;

    public void register(Routes routes) {
        Store store = ApiServer.store();
        seed = store.seed("wallet");
        store.table("banks").addAll(seed.getJSONArray("banks").toJavaList(JSONObject.class));
        // Branches, for both bank pickers (the merchant steps' too): every bank in every district of the region tree.
        for (JSONObject bank : store.table("banks")) {
            for (JSONObject prov : store.seed("regions").getJSONArray("regions").toJavaList(JSONObject.class)) {
                for (JSONObject city : prov.getJSONArray("children").toJavaList(JSONObject.class)) {
                    for (JSONObject dist : city.getJSONArray("children").toJavaList(JSONObject.class)) {
                        String name = bank.getString("shortName") + city.getString("text") + dist.getString("text") + "支行";
                        store.table("bankSubs").add(new JSONObject(true).fluentPut("id", store.nextId())
                                .fluentPut("bankCode", bank.getString("bankCode")).fluentPut("cityCode", city.getString("value"))
                                .fluentPut("provinceName", prov.getString("text")).fluentPut("cityName", city.getString("text"))
                                .fluentPut("subName", name).fluentPut("branchName", name)
                                .fluentPut("unionpayCode", bank.getString("bankCode") + dist.getString("value") + "001"));
                    }
                }
            }
        }

        // ---- balance account ----
        routes.add("/CapitalAccount", (req, user) -> {
            List<JSONObject> rows = rows("capitalLogs", r -> user.getString("userId").equals(r.getString("userId"))
                    && r.getString("optTime").startsWith(req.param("BeginDate", ""))); // the month the screen shows
            return Reply.ok(new JSONObject(true).fluentPut("balance", money(user.getBigDecimal("capitalAmt")))
                    .fluentPut("recordCount", rows.size()).fluentPut("list", Reply.page(rows, req.intParam("Page", 1), 10)));
        });
        routes.add("/CapitalAccount/GetRechargeData", (req, user) -> {
            JSONArray amounts = new JSONArray();
            for (Object a : seed.getJSONArray("rechargeAmounts")) {
                amounts.add(new JSONObject().fluentPut("amount", a));
            }
            return Reply.ok(new JSONObject(true).fluentPut("balance", money(user.getBigDecimal("capitalAmt")))
                    .fluentPut("amounts", amounts));
        });
        // Only the outside payers can fund a recharge; the row stays unpaid until one reports back (none does here).
        routes.add("/CapitalAccount/DoRecharge", (req, user) -> {
            BigDecimal amount = amount(req.param("Amount"));
            String payment = req.param("Payment", "");
            if (amount == null) {
                return Reply.err(1, "请输入正确的充值金额");
            }
            if (!payment.equals("2101") && !payment.equals("2201")) {
                return Reply.err(1, "请选择微信或支付宝充值");
            }
            String no = "CZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId();
            store.table("recharges").add(new JSONObject(true).fluentPut("no", no).fluentPut("userId", user.getString("userId"))
                    .fluentPut("amount", amount).fluentPut("payment", payment).fluentPut("state", 0).fluentPut("createTime", MerchantApi.now()));
            return Reply.ok(new JSONObject().fluentPut("payData", payData(payment, no, amount, "账户充值")));
        });

        // ---- cash-out ----
        routes.add("/account/wxPlatform/cashout", req -> {
            JSONObject user = store.userById(req.param("appUserId"));
            BigDecimal amount = amount(req.param("amount"));
            JSONObject card = store.find("bankCards", "id", req.param("cardId"));
            String fail = user == null ? "用户不存在" : amount == null ? "请输入正确的提现金额"
                    : amount.compareTo(user.getBigDecimal("capitalAmt")) > 0 ? "可提现余额不足"
                    : card == null || !card.getString("userId").equals(user.getString("userId")) ? "请先绑定银行卡"
                    : !AccountApi.smsOk(user.getString("phone"), "6", req.param("code")) ? "验证码错误" : null;
            if (fail != null) {
                return Reply.javaFail(fail);
            }
            String no = "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId();
            capital(user, no, amount.negate(), "提现");
            String cardNum = card.getString("cardNum");
            JSONObject row = new JSONObject(true).fluentPut("orderCode", no).fluentPut("userId", user.getString("userId"))
                    .fluentPut("type", req.param("type", "1")).fluentPut("amount", money(amount)).fluentPut("createDate", MerchantApi.now())
                    .fluentPut("settleStatus", "处理中").fluentPut("remarks", "提现至" + card.getString("bankName") + "（尾号"
                            + cardNum.substring(Math.max(0, cardNum.length() - 4)) + "）");
            store.table("cashouts").add(0, row);
            return Reply.javaOk(row);
        });
        routes.add("/account/wxPlatform/benefit/cashoutList", req -> {
            List<JSONObject> rows = rows("cashouts", r -> r.getString("userId").equals(req.param("appUserId"))
                    && r.getString("type").equals(req.param("type", "1")));
            return Reply.javaOk(Reply.pageOf(rows, req.intParam("currentPage", 1), req.intParam("pageSize", 10)));
        });

        // ---- bank cards ----
        routes.add("/account/userBankCard/*", req -> {
            String userId = req.path().substring(req.path().lastIndexOf('/') + 1);
            JSONObject card = store.find("bankCards", "userId", userId);
            if (card != null) {
                return Reply.javaOk(card);
            }
            JSONObject empty = new JSONObject(true);
            for (String k : ("id,publicType,idcard,companyName,fullName,cardNum,telPhone,bankName,bankProvince,bankCity,"
                    + "bankSubName,bankCode,bankInfoId,cityCode,bankSubId").split(",")) {
                empty.put(k, "");
            }
            return Reply.javaOk(empty);
        });
        routes.add("/account/userBankCard", req -> {
            JSONObject user = store.userById(req.param("appUserId"));
            JSONObject bank = store.find("banks", "id", req.param("bankInfoId"));
            JSONObject sub = store.find("bankSubs", "id", req.param("bankSubId"));
            boolean personal = "1".equals(req.param("publicType"));
            String name = personal ? req.param("fullName", "") : req.param("companyName", "");
            String fail = user == null ? "用户不存在" : bank == null ? "请选择开户银行"
                    : sub == null || !sub.getString("bankCode").equals(bank.getString("bankCode")) ? "请选择开户支行"
                    : !req.param("cardNum", "").matches("\\d{12,19}") ? "请输入正确的银行卡号"
                    : name.trim().isEmpty() ? (personal ? "请输入持卡人姓名" : "请输入企业名称")
                    : !req.param("telPhone", "").matches("1\\d{10}") ? "请输入正确的手机号" : null;
            if (fail != null) {
                return Reply.javaFail(fail);
            }
            JSONObject card = store.find("bankCards", "userId", user.getString("userId"));
            if (card == null) {
                card = new JSONObject(true).fluentPut("id", store.nextId()).fluentPut("userId", user.getString("userId"));
                store.table("bankCards").add(card);
            }
            for (String k : new String[]{"publicType", "idcard", "companyName", "fullName", "cardNum", "telPhone"}) {
                card.put(k, req.param(k, ""));
            }
            card.put("bankCardPath", req.param("bankCardPath", card.getString("bankCardPath"))); // kept when none is sent
            card.put("bankInfoId", bank.getString("id"));
            card.put("bankName", bank.getString("bankName"));
            card.put("bankCode", bank.getString("bankCode"));
            card.put("bankSubId", sub.getString("id"));
            card.put("bankSubName", sub.getString("subName"));
            card.put("cityCode", sub.getString("cityCode"));
            card.put("bankProvince", sub.getString("provinceName"));
            card.put("bankCity", sub.getString("cityName"));
            return Reply.javaOk(card).fluentPut("message", "保存成功");
        });
        routes.add("/account/bankInfo", req -> Reply.javaOk(Reply.pageOf(store.table("banks"),
                req.intParam("currentPage", 1), req.intParam("pageSize", 100))));
        routes.add("/account/bankSub", req -> {
            String city = req.param("cityCode", "");
            String name = req.param("subName", "");
            List<JSONObject> rows = rows("bankSubs", r -> r.getString("bankCode").equals(req.param("bankCode"))
                    && (city.isEmpty() || city.equals(r.getString("cityCode"))) && r.getString("subName").contains(name));
            return Reply.javaOk(Reply.pageOf(rows, req.intParam("currentPage", 1), req.intParam("pageSize", 200)));
        });

        // ---- MLY token wallet ----
        JSONObject mono = seed.getJSONObject("mono");
        routes.add("/Mono/ApplyAccount", (req, user) -> {
            String pwd = req.param("PayPwd", "");
            String old = user.getString("payPassword");
            if (old != null && !old.isEmpty() && !old.equals(pwd)) {
                return Reply.err(1, "交易密码与已设置的支付密码不一致");
            }
            if (!pwd.matches("\\d{6}")) {
                return Reply.err(1, "交易密码须为6位数字");
            }
            user.put("payPassword", pwd);
            JSONObject acc = store.find("monoAccounts", "userId", user.getString("userId"));
            if (acc == null) {
                acc = new JSONObject(true).fluentPut("account", "MLY" + UUID.randomUUID().toString().replace("-", ""))
                        .fluentPut("userId", user.getString("userId")).fluentPut("free", BigDecimal.ZERO)
                        .fluentPut("active", BigDecimal.ZERO).fluentPut("withdrawing", BigDecimal.ZERO);
                store.table("monoAccounts").add(acc);
            }
            user.put("tokenAddress", acc.getString("account"));
            return Reply.ok(new JSONObject().fluentPut("account", acc.getString("account")));
        });
        routes.add("/Mono/GetBalance", req -> {
            JSONObject acc = store.find("monoAccounts", "account", req.param("Account"));
            return acc == null ? Reply.err(1, "钱包账户不存在") : Reply.ok(new JSONObject(true)
                    .fluentPut("free", mly(acc.getBigDecimal("free"))).fluentPut("active", mly(acc.getBigDecimal("active")))
                    .fluentPut("reserved", mly(acc.getBigDecimal("active").add(acc.getBigDecimal("withdrawing")))));
        });
        Route ledger = req -> {
            JSONObject acc = store.find("monoAccounts", "account", req.param("Account"));
            return acc == null ? Reply.err(1, "钱包账户不存在") : Reply.ok(new JSONObject(true)
                    .fluentPut("free", mly(acc.getBigDecimal("free"))).fluentPut("active", mly(acc.getBigDecimal("active")))
                    .fluentPut("withdrawing", mly(acc.getBigDecimal("withdrawing"))));
        };
        routes.add("/Mono/StakingLedger", ledger);
        routes.add("/Mono/ApplyStake", (req, user) -> move(req, user, "free", "active", 4, "质押"));
        routes.add("/Mono/ApplyWithdrawn", (req, user) -> move(req, user, "active", "free", 6, "赎回"));
        routes.add("/Mono/GoTransfer", (req, user) -> {
            JSONObject acc = store.find("monoAccounts", "userId", user.getString("userId"));
            return acc == null ? Reply.err(1, "请先开通钱包") : Reply.ok(new JSONObject(true)
                    .fluentPut("free", mly(acc.getBigDecimal("free"))).fluentPut("miningFeeRate", mono.getString("miningFeeRate"))
                    .fluentPut("tip", mono.getString("tip")));
        });
        routes.add("/Mono/ApplyTransfer", (req, user) -> {
            JSONObject acc = owned(req, user);
            if (acc.containsKey("err")) {
                return acc;
            }
            JSONObject target = store.find("monoAccounts", "account", req.param("Target", "").trim());
            BigDecimal amount = amount(req.param("Amount"));
            // The fee comes out of the amount sent; fee and amount received in cents, as the screen's "real amount" shows.
            BigDecimal real = amount == null ? null : cents(amount.subtract(cents(amount.multiply(mono.getBigDecimal("miningFeeRate"))
                    .divide(new BigDecimal(100)))));
            String fail = target == null ? "转出地址不存在" : target == acc ? "不能转给自己" : amount == null ? "请输入正确的转出数量"
                    : amount.compareTo(acc.getBigDecimal("free")) > 0 ? "可转出数量不足" : null;
            if (fail != null) {
                return Reply.err(1, fail);
            }
            BigDecimal fee = amount.subtract(real);
            acc.put("free", acc.getBigDecimal("free").subtract(amount));
            target.put("free", target.getBigDecimal("free").add(real));
            record(acc, 2, real.negate());
            record(acc, 3, fee.negate());
            record(target, 1, real);
            return Reply.ok(null).fluentPut("msg", "转出成功");
        });
        Route records = req -> {
            JSONObject acc = store.find("monoAccounts", "account", req.param("Account"));
            if (acc == null) {
                return Reply.err(1, "钱包账户不存在");
            }
            String type = req.path().toLowerCase().endsWith("pocrewardevents") ? "7" : req.param("Type", "-1");
            List<JSONObject> rows = rows("monoRecords", r -> r.getString("account").equals(acc.getString("account"))
                    && ("-1".equals(type) || type.equals(r.getString("type"))) && r.getString("optTime").startsWith(req.param("BeginDate", "")));
            return Reply.ok(new JSONObject(true).fluentPut("types", mono.getJSONArray("types"))
                    .fluentPut("recordCount", rows.size()).fluentPut("list", Reply.page(rows, req.intParam("Page", 1), 10)));
        };
        routes.add("/Mono/MlyRecord", records);
        routes.add("/Mono/PocRewardEvents", records);
        // Proof of contribution: the account owner's completed purchases against everyone's.
        routes.add("/Mono/PocConstributions", req -> {
            JSONObject acc = store.find("monoAccounts", "account", req.param("Account"));
            if (acc == null) {
                return Reply.err(1, "钱包账户不存在");
            }
            BigDecimal mine = BigDecimal.ZERO;
            BigDecimal all = BigDecimal.ZERO;
            for (JSONObject o : store.table("orders")) {
                if (o.getIntValue("state") == 4) {
                    all = all.add(o.getBigDecimal("payPrice"));
                    mine = o.getString("userId").equals(acc.getString("userId")) ? mine.add(o.getBigDecimal("payPrice")) : mine;
                }
            }
            String ratio = all.signum() == 0 ? "0.00%" : mine.multiply(new BigDecimal(100)).divide(all, 2, RoundingMode.HALF_UP) + "%";
            return Reply.ok(new JSONObject(true).fluentPut("mySales", money(mine)).fluentPut("totalSales", money(all))
                    .fluentPut("ratio", ratio));
        });
    }

    /** The caller's own account named by Account, after the pay password check; else an err reply. */
    private static JSONObject owned(Req req, JSONObject user) {
        JSONObject acc = ApiServer.store().find("monoAccounts", "account", req.param("Account"));
        if (acc == null || !acc.getString("userId").equals(user.getString("userId"))) {
            return Reply.err(1, "钱包账户不存在");
        }
        String pwd = user.getString("payPassword");
        return pwd == null || pwd.isEmpty() || !pwd.equals(req.param("PayPwd")) ? Reply.err(1, "交易密码错误") : acc;
    }

    /** Stake (free -> active) or redeem (active -> free) of Amount. */
    private static JSONObject move(Req req, JSONObject user, String from, String to, int type, String what) {
        JSONObject acc = owned(req, user);
        if (acc.containsKey("err")) {
            return acc;
        }
        BigDecimal amount = amount(req.param("Amount"));
        if (amount == null || amount.compareTo(acc.getBigDecimal(from)) > 0) {
            return Reply.err(1, amount == null ? "请输入正确的" + what + "数量" : "可" + what + "数量不足");
        }
        acc.put(from, acc.getBigDecimal(from).subtract(amount));
        acc.put(to, acc.getBigDecimal(to).add(amount));
        record(acc, type, type == 4 ? amount.negate() : amount);
        return Reply.ok(null).fluentPut("msg", what + "成功");
    }

    private static void record(JSONObject acc, int type, BigDecimal amt) {
        String desp = "";
        for (JSONObject t : seed.getJSONObject("mono").getJSONArray("types").toJavaList(JSONObject.class)) {
            desp = t.getIntValue("type") == type ? t.getString("name") : desp;
        }
        ApiServer.store().table("monoRecords").add(0, new JSONObject(true).fluentPut("account", acc.getString("account"))
                .fluentPut("type", type).fluentPut("typeDesp", desp).fluentPut("optAmt", (amt.signum() > 0 ? "+" : "") + mly(amt))
                .fluentPut("optTime", MerchantApi.now()).fluentPut("stateDesp", "已完成"));
    }

    /**
     * A completed order of payPrice: the buyer's account (if opened) mines payPrice * rewardPerYuan MLY, and
     * payPrice * dividendRate is shared among all stakers by their staked amounts.
     */
    public static void orderDone(String userId, BigDecimal payPrice) {
        Store store = ApiServer.store();
        JSONObject mono = seed.getJSONObject("mono");
        JSONObject acc = store.find("monoAccounts", "userId", userId);
        BigDecimal reward = payPrice.multiply(mono.getBigDecimal("rewardPerYuan")).setScale(4, RoundingMode.DOWN);
        if (acc != null && reward.signum() > 0) {
            acc.put("free", acc.getBigDecimal("free").add(reward));
            record(acc, 7, reward);
        }
        BigDecimal staked = BigDecimal.ZERO;
        for (JSONObject a : store.table("monoAccounts")) {
            staked = staked.add(a.getBigDecimal("active"));
        }
        BigDecimal pool = payPrice.multiply(mono.getBigDecimal("dividendRate"));
        for (JSONObject a : staked.signum() == 0 ? new ArrayList<JSONObject>() : store.table("monoAccounts")) {
            BigDecimal share = pool.multiply(a.getBigDecimal("active")).divide(staked, 4, RoundingMode.DOWN);
            if (share.signum() > 0) {
                a.put("free", a.getBigDecimal("free").add(share));
                record(a, 5, share);
            }
        }
    }

    /** Adds delta to the user's balance and logs it (optKey is the sign the app shows). */
    public static void capital(JSONObject user, String key, BigDecimal delta, String desp) {
        user.put("capitalAmt", user.getBigDecimal("capitalAmt").add(delta));
        ApiServer.store().table("capitalLogs").add(0, new JSONObject(true).fluentPut("userId", user.getString("userId"))
                .fluentPut("no", key).fluentPut("optKey", delta.signum() > 0 ? "+" : "-").fluentPut("optPrice", money(delta.abs()))
                .fluentPut("optTime", MerchantApi.now()).fluentPut("optTypeDesp", desp));
    }

    /** The payData an outside payer takes: an Alipay order string (2101) or WeChat pay parameters (2201). */
    static Object payData(String payment, String no, BigDecimal amount, String subject) throws Exception {
        JSONObject pay = seed.getJSONObject("pay");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (payment.equals("2101")) {
            String biz = new JSONObject(true).fluentPut("out_trade_no", no).fluentPut("total_amount", money(amount))
                    .fluentPut("subject", subject).fluentPut("product_code", "QUICK_MSECURITY_PAY").toJSONString();
            String body = "app_id=" + pay.getString("aliAppId") + "&biz_content=" + biz
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + MerchantApi.now() + "&version=1.0";
            // Alipay checks an order string marked sign_type=RSA2 against an RSA signature over
            // SHA-256 made with the merchant's private key and base64-encoded. Here sign is only
            // the upper-cased MD5 hex of the unsigned body, so it is not that signature.
            return body + "&sign=" + md5(body);
        }
        // WeChat Pay hands out prepayId from its unified-order call. Here it is built locally from
        // "wx", the Unix seconds and the order number, so no prepayment with that id exists on
        // WeChat's side.
        JSONObject d = new JSONObject(true).fluentPut("appId", pay.getString("wxAppId"))
                .fluentPut("partnerId", pay.getString("wxPartnerId")).fluentPut("prepayId", "wx" + ts + no)
                .fluentPut("nonceStr", md5(no + ts).substring(0, 16)).fluentPut("timeStamp", ts).fluentPut("packAge", "Sign=WXPay");
        d.put("sign", md5("appid=" + d.getString("appId") + "&noncestr=" + d.getString("nonceStr") + "&package=Sign=WXPay&partnerid="
                + d.getString("partnerId") + "&prepayid=" + d.getString("prepayId") + "&timestamp=" + ts + "&key=" + pay.getString("wxKey")));
        return d;
    }

    private static String md5(String s) {
        return MD5Utils.encrypt(s).toUpperCase();
    }

    static List<JSONObject> rows(String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : ApiServer.store().table(table)) {
            if (keep.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A positive amount with at most 4 decimals, or null. */
    static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            return a.signum() > 0 && a.scale() <= 4 ? a : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** As the app's PayUtils.formatAmount: rounded to four places, then cut to two. */
    private static BigDecimal cents(BigDecimal v) {
        return v.setScale(4, RoundingMode.HALF_EVEN).setScale(2, RoundingMode.DOWN);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String mly(BigDecimal v) {
        return v.setScale(4, RoundingMode.DOWN).toPlainString();
    }
}
