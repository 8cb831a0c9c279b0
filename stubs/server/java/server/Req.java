// Replacement server (stands in for the app's unreachable backend): one request's method, path, params and files.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {

    private final String method;
    private final String path;
    private final String auth;
    final boolean multipart;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();

    Req(String method, String path, String query, String contentType, String auth, byte[] body) throws Exception {
        this.method = method;
        this.path = path;
        this.auth = auth;
        form(query);
        multipart = contentType != null && contentType.toLowerCase().startsWith("multipart/");
        if (multipart) {
            multipart(contentType, body);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
                    params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            } else {
                form(text);
            }
        }
    }

    private void form(String text) throws Exception {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(String contentType, byte[] body) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        if (all.isEmpty()) {
            return;
        }
        String boundary = contentType.toLowerCase().contains("boundary=")
                ? contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1")
                : all.substring(2, Math.max(2, all.indexOf("\r\n"))); // no boundary in the header: the body's first line
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, bytes);
                fileNames.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (name != null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public double doubleParam(String name, double def) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public byte[] file(String part) {
        return files.get(part);
    }

    public String fileName(String part) {
        return fileNames.get(part);
    }

    /** The logged-in user: by the Bearer token when one is sent, else by the MemberId param; null if none. */
    public JSONObject user() {
        Store store = ApiServer.store();
        if (auth != null && auth.startsWith("Bearer ")) {
            return store.find("users", "accessToken", auth.substring(7).trim());
        }
        String id = params.get("MemberId");
        return id == null || id.isEmpty() ? null : store.userById(id);
    }

    public String userId() {
        JSONObject user = user();
        return user == null ? null : user.getString("userId");
    }

    public String baseUrl() {
        return ApiServer.baseUrl();
    }
}
