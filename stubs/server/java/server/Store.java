// Replacement server (stands in for the app's unreachable backend): in-memory data, seeded from seed/*.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long id = 1000;

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JSONObject find(String table, String key, Object value) {
        for (JSONObject row : table(table)) {
            if (value != null && String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public synchronized String nextId() {
        return String.valueOf(++id);
    }

    public synchronized JSONObject userById(String id) {
        return find("users", "userId", id);
    }

    public synchronized void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** seed/<name>.json from the class path, {} if missing; "{base}" in it becomes the server's base URL. */
    public JSONObject seed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json")) {
            if (in == null) {
                return new JSONObject();
            }
            return JSON.parseObject(new String(ApiServer.readAll(in), StandardCharsets.UTF_8)
                    .replace("{base}", ApiServer.baseUrl()));
        } catch (Exception e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }
}
