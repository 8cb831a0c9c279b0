// Replacement server (stands in for the app's unreachable backend): the two reply styles.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Reply {

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("err", 0);
        o.put("msg", "操作成功");
        o.put("act", null);
        o.put("data", data);
        return o;
    }

    public static JSONObject err(int err, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("err", err);
        o.put("msg", msg);
        o.put("data", null);
        return o;
    }

    /** A refusal both reply styles read: err 1 with msg, and the same text as message. */
    public static JSONObject fail(String msg) {
        return err(1, msg).fluentPut("message", msg);
    }

    public static JSONObject javaOk(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("success", true);
        o.put("message", "操作成功");
        o.put("data", data);
        return o;
    }

    public static JSONObject javaFail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 500);
        o.put("success", false);
        o.put("message", message);
        o.put("data", null);
        return o;
    }

    /** err 777: the app drops its session and opens the login screen. */
    public static JSONObject needLogin() {
        return err(777, "登录已失效，请重新登录");
    }

    /** Rows of the 1-based page pageIndex. */
    public static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<T>()
                : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** {"total": all rows, "rows": the rows of the 1-based page pageIndex}. */
    public static JSONObject pageOf(List<JSONObject> rows, int pageIndex, int pageSize) {
        return new JSONObject(true).fluentPut("total", rows.size()).fluentPut("rows", page(rows, pageIndex, pageSize));
    }
}
