// Replacement server (stands in for the app's unreachable backend): accounts, SMS codes, profile, uploads, an OCR stand-in,
// version, config.
package server;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class AccountApi implements Module {

    private static final Random RANDOM = new Random();

    public void register(Routes routes) {
        Store store = ApiServer.store();
        JSONObject seed = store.seed("account");
        for (Object user : seed.getJSONArray("users")) {
            store.table("users").add((JSONObject) user);
        }
        store.table("versions").addAll(seed.getJSONArray("versions").toJavaList(JSONObject.class));
        for (JSONObject v : store.table("versions")) { // the package each row's downloadUrl names
            String url = v.getString("downloadUrl");
            store.putFile(url.substring(url.lastIndexOf('/') + 1), ("versionName=" + v.getString("versionName") + "\n"
                    + v.getString("versionData")).getBytes(StandardCharsets.UTF_8));
        }
        store.table("config").addAll(seed.getJSONArray("config").toJavaList(JSONObject.class));
        store.putFile("about.html", seed.getString("aboutHtml").getBytes(StandardCharsets.UTF_8));

        routes.add("/Account/PwdLogin", req -> {
            JSONObject user = store.find("users", "phone", req.param("Account"));
            if (user == null || !user.getString("password").equals(req.param("Pwd"))) {
                return Reply.err(1, "账号或密码错误");
            }
            return login(user);
        });
        routes.add("/Account/PhoneLogin", req -> {
            JSONObject user = store.find("users", "phone", req.param("Account"));
            if (user == null) {
                return Reply.err(1, "该手机号未注册");
            }
            return smsOk(req.param("Account"), "3", req.param("SmsCode")) ? login(user) : Reply.err(1, "验证码错误");
        });
        routes.add("/Account/Register", req -> {
            String phone = req.param("Account", "");
            if (!phone.matches("1\\d{10}") || req.param("Pwd", "").length() < 6) {
                return Reply.err(1, "请输入正确的手机号和不少于6位的密码");
            }
            if (store.find("users", "phone", phone) != null) {
                return Reply.err(1, "该手机号已注册");
            }
            if (!smsOk(phone, "0", req.param("SmsCode"))) {
                return Reply.err(1, "验证码错误");
            }
            JSONObject user = new JSONObject(true);
            String id = store.nextId();
            user.put("userId", id);
            user.put("phone", phone);
            user.put("account", phone);
            user.put("password", req.param("Pwd"));
            user.put("payPassword", "");
            user.put("nickName", "用户" + phone.substring(7));
            user.put("headImg", req.baseUrl() + "/files/avatar-" + id + ".png");
            user.put("accessToken", "");
            user.put("tokenAddress", "");
            user.put("capitalAmt", 0);
            user.put("coinAmt", 0);
            user.put("publicAgent", 0);
            store.table("users").add(user);
            return Reply.ok(null);
        });
        routes.add("/Sms/Send", req -> {
            String phone = req.param("Phone", "");
            String type = req.param("SmsType", "");
            boolean registered = store.find("users", "phone", phone) != null;
            if (!phone.matches("1\\d{10}")) {
                return Reply.err(1, "请输入正确的手机号");
            }
            // The six-digit code is only stored in the sms table, one row per phone and type,
            // where smsOk reads it back; unlike a live SMS service, no text message is ever sent.
            if (!"1".equals(type) && "0".equals(type) == registered) {
                return Reply.err(1, registered ? "该手机号已注册" : "该手机号未注册");
            }
            List<JSONObject> sms = store.table("sms");
            sms.removeIf(r -> phone.equals(r.getString("phone")) && type.equals(r.getString("type")));
            JSONObject row = new JSONObject();
            row.put("phone", phone);
            row.put("type", type);
            row.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.add(row);
            return Reply.ok(null).fluentPut("msg", "验证码已发送");
        });
        routes.add("/sms/api/checkSmsCode", req -> {
            JSONObject row = smsRow(req.param("phone"), req.param("type"));
            return Reply.ok(row != null && row.getString("code").equals(req.param("code")));
        });
        routes.add("/Account/FindDigitalPayPwd", req -> {
            JSONObject user = store.find("users", "phone", req.param("Account"));
            String pwd = req.param("NewPwd", "");
            String fail = user == null ? "该手机号未注册" : !pwd.matches("\\d{6}") ? "支付密码须为6位数字"
                    : !smsOk(req.param("Account"), "1", req.param("SmsCode")) ? "验证码错误" : null;
            if (fail != null) {
                return Reply.fail(fail);
            }
            user.put("payPassword", pwd);
            return Reply.ok(null);
        });
        routes.add("/system/user/logout", req -> {
            JSONObject user = store.userById(req.param("userId"));
            if (user == null) {
                return Reply.javaFail("用户不存在");
            }
            user.put("accessToken", "");
            return Reply.javaOk(null);
        });
        routes.add("/UserHome", (req, user) -> {
            int coupons = 0;
            for (JSONObject c : store.table("customerCoupons")) {
                if (user.getString("userId").equals(c.getString("userId")) && c.getIntValue("status") == 1) {
                    coupons++;
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("nickName", user.getString("nickName"));
            data.put("avatar", user.getString("headImg"));
            data.put("coinAmt", user.getBigDecimal("coinAmt"));
            data.put("capitalAmt", user.getBigDecimal("capitalAmt"));
            data.put("userCouponCount", coupons);
            data.put("aboutUrl", req.baseUrl() + "/files/about.html");
            data.put("serviceTel", config("serviceTel"));
            return Reply.ok(data);
        });
        routes.add("/UserInfo/UpdateInfo", (req, user) -> {
            String nick = req.param("NickName", "").trim();
            if (nick.isEmpty() || "null".equals(nick)) {
                return Reply.err(1, "请输入昵称");
            }
            user.put("nickName", nick);
            String avatar = req.param("Avatar", "");
            if (!avatar.isEmpty() && !"null".equals(avatar)) {
                user.put("headImg", avatar);
            }
            return Reply.ok(null);
        });
        routes.add("/UserQRCode", (req, user) -> {
            String id = user.getString("userId");
            String shareUrl = req.baseUrl() + "/files/share-" + id + ".html";
            store.putFile("share-" + id + ".html", ("<html><body><h3>" + config("shareTitle") + "</h3><p>邀请人："
                    + user.getString("nickName") + "（" + user.getString("phone") + "）</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            store.putFile("qr-" + id + ".png", qr(shareUrl));
            JSONObject data = new JSONObject(true);
            data.put("qrCodeUrl", req.baseUrl() + "/files/qr-" + id + ".png");
            data.put("shareTitle", config("shareTitle"));
            data.put("shareText", user.getString("nickName") + config("shareText"));
            data.put("shareUrl", shareUrl);
            return Reply.ok(data);
        });
        routes.add("/business/appUser/getUserPermission", (req, user) ->
                Reply.javaOk(new JSONObject().fluentPut("publicAgent", user.getIntValue("publicAgent"))));
        // Two forms: multipart file part FileByte (reply success + data URL), or form field FileByte in Base64
        // (reply err + data.fileUrl).
        routes.add("/ImageUpload/SingleByte", req -> {
            byte[] file = req.file("FileByte");
            if (file != null) {
                return file.length == 0 ? Reply.javaFail("文件为空") : Reply.javaOk(save(req, file, req.fileName("FileByte")));
            }
            String text = req.param("FileByte", "");
            byte[] bytes = text.isEmpty() ? new byte[0] : Base64.getMimeDecoder().decode(text);
            return bytes.length == 0 ? Reply.err(1, "文件为空")
                    : Reply.ok(new JSONObject().fluentPut("fileUrl", save(req, bytes, "avatar.jpg")));
        });
        // OCR: a plain stand-in, since no recognition engine can be had here. It keeps the picture and answers
        // not recognised, so the app runs its own failure path (its dialog, the plain upload, the fields typed by hand).
        routes.add("/system/ocrCfg/imageRec", req -> {
            byte[] file = req.file("image");
            if (file == null || file.length == 0) {
                return Reply.javaFail("请上传图片");
            }
            save(req, file, req.fileName("image"));
            return Reply.javaFail("未能识别，请手动填写");
        });
        routes.add("/sysversion", req -> {
            JSONObject v = store.find("versions", "type", req.param("type", "1"));
            return v == null ? Reply.err(1, "无版本信息") : Reply.ok(v);
        });
        routes.add("/system/common-config/cfgByKey", req -> {
            JSONObject row = store.find("config", "name", req.param("name"));
            return row == null ? Reply.javaFail("无此配置") : Reply.javaOk(row.getString("value"));
        });
        routes.add("/xinbox/agentUrl", req -> {
            JSONObject user = store.userById(req.param("appUserId"));
            if (user == null) {
                return Reply.javaFail("用户不存在");
            }
            String file = "agent-" + user.getString("userId") + "-" + req.param("type", "") + ".html";
            store.putFile(file, ("<html><body><h3>代理申请</h3><p>推荐人：" + user.getString("nickName") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            return Reply.javaOk(new JSONObject().fluentPut("url", req.baseUrl() + "/files/" + file));
        });
    }

    private static JSONObject login(JSONObject user) {
        user.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        JSONObject data = new JSONObject(true);
        data.put("userId", user.getString("userId"));
        data.put("account", user.getString("phone"));
        data.put("nickname", user.getString("nickName"));
        data.put("avatar", user.getString("headImg"));
        data.put("accessToken", user.getString("accessToken"));
        data.put("tokenAddress", user.getString("tokenAddress"));
        return Reply.ok(data);
    }

    private static JSONObject smsRow(String phone, String type) {
        for (JSONObject r : ApiServer.store().table("sms")) {
            if (r.getString("phone").equals(phone) && r.getString("type").equals(type)) {
                return r;
            }
        }
        return null;
    }

    /** True when code is the one last sent to phone for SMS type; the code is then used up. */
    public static synchronized boolean smsOk(String phone, String type, String code) {
        JSONObject row = smsRow(phone, type);
        if (row == null || !row.getString("code").equals(code)) {
            return false;
        }
        ApiServer.store().table("sms").remove(row);
        return true;
    }

    private static String config(String name) {
        JSONObject row = ApiServer.store().find("config", "name", name);
        return row == null ? "" : row.getString("value");
    }

    /** Keeps an uploaded file and gives its URL. */
    private static String save(Req req, byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.matches(".*\\.\\w{1,5}") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = "up" + ApiServer.store().nextId() + ext.toLowerCase();
        ApiServer.store().putFile(name, bytes);
        return req.baseUrl() + "/files/" + name;
    }

    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
