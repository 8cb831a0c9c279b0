// Replacement server (stands in for the app's unreachable backend): the path -> handler table.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Routes {

    final Map<String, Route> map = new HashMap<>();

    /**
     * path as the app names it, any case. A path ending in "/*" also takes one more segment
     * (e.g. "/account/userBankCard/*" for "/account/userBankCard/12"); read it from req.path().
     */
    public void add(String path, Route route) {
        map.put(ApiServer.key(path), route);
    }

    /** A route for a signed-in user; without one the reply is err 777. */
    public void add(String path, UserRoute route) {
        add(path, req -> req.user() == null ? Reply.needLogin() : route.handle(req, req.user()));
    }

    interface UserRoute {
        Object handle(Req req, JSONObject user) throws Exception;
    }

    Route find(String path) {
        String key = ApiServer.key(path);
        Route route = map.get(key);
        int slash = key.lastIndexOf('/');
        return route != null || slash < 0 ? route : map.get(key.substring(0, slash) + "/*");
    }
}
