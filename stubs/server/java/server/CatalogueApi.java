// Replacement server (stands in for the app's unreachable backend): home, categories, products, stores, favourites.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CatalogueApi implements Module {

    public void register(Routes routes) {
        Store store = ApiServer.store();
        JSONObject seed = store.seed("catalogue");
        for (String t : new String[]{"categories", "stores", "products"}) {
            store.table(t).addAll(seed.getJSONArray(t).toJavaList(JSONObject.class));
        }
        JSONObject home = seed.getJSONObject("home");

        routes.add("/Home/Index", req -> {
            JSONArray categoryProducts = new JSONArray();
            for (JSONObject c : store.table("categories")) {
                if (c.getString("parentCode").isEmpty()) {
                    List<JSONObject> rows = products(c.getString("code"), "", null);
                    rows.sort(Comparator.comparing((JSONObject p) -> p.getIntValue("sales")).reversed());
                    JSONArray items = new JSONArray();
                    for (JSONObject p : Reply.page(rows, 1, 4)) {
                        items.add(row(p).fluentPut("subName", p.getString("subName"))
                                .fluentPut("marketPrice", p.getBigDecimal("marketPrice")).fluentPut("tags", p.get("tags")));
                    }
                    categoryProducts.add(new JSONObject(true).fluentPut("category",
                            new JSONObject().fluentPut("name", c.getString("name")).fluentPut("code", c.getString("code")))
                            .fluentPut("products", items));
                }
            }
            return Reply.ok(new JSONObject(true).fluentPutAll(home).fluentPut("categoryProducts", categoryProducts));
        });
        routes.add("/Category/Index", req -> {
            JSONArray categories = new JSONArray();
            for (JSONObject c : store.table("categories")) {
                if (c.getString("parentCode").isEmpty()) {
                    JSONArray subs = new JSONArray();
                    for (JSONObject s : subCategories(c.getString("code"))) {
                        subs.add(new JSONObject(true).fluentPut("name", s.getString("name"))
                                .fluentPut("iconPath", s.getString("iconPath")).fluentPut("code", s.getString("code")));
                    }
                    categories.add(new JSONObject(true).fluentPut("name", c.getString("name")).fluentPut("code", c.getString("code"))
                            .fluentPut("subList", subs));
                }
            }
            return Reply.ok(new JSONObject().fluentPut("categories", categories));
        });
        // Key: name/subName search; Code: a category or sub-category; StoreId: a store ("-1" = self-run);
        // OrderBy 0 as listed, 1 by sales, 2 by price (OrderSort 1 high to low, else low to high).
        routes.add("/ProductList/GetPager", req -> {
            String code = req.param("Code", "");
            String storeId = req.param("StoreId", "");
            List<JSONObject> rows = products(code, req.param("Key", "").trim(), "-1".equals(storeId) ? "0" : storeId.isEmpty() ? null : storeId);
            String orderBy = req.param("OrderBy", "0");
            if ("1".equals(orderBy)) {
                rows.sort(Comparator.comparing((JSONObject p) -> p.getIntValue("sales")).reversed());
            } else if ("2".equals(orderBy)) {
                Comparator<JSONObject> byPrice = Comparator.comparing(p -> p.getBigDecimal("salePrice"));
                rows.sort("1".equals(req.param("OrderSort")) ? byPrice.reversed() : byPrice);
            }
            JSONArray products = new JSONArray();
            for (JSONObject p : Reply.page(rows, req.intParam("Page", 1), 10)) {
                products.add(row(p));
            }
            JSONObject cat = store.find("categories", "code", code);
            String top = cat == null ? "" : cat.getString("parentCode").isEmpty() ? code : cat.getString("parentCode");
            JSONArray regions = new JSONArray();
            for (JSONObject c : subCategories(top)) {
                regions.add(new JSONObject(true).fluentPut("name", c.getString("name")).fluentPut("code", c.getString("code")));
            }
            return Reply.ok(new JSONObject(true).fluentPut("products", products).fluentPut("regions", regions));
        });
        routes.add("/ProductDetail", req -> {
            JSONObject p = product(req.param("Id"));
            if (p == null) {
                return Reply.err(1, "商品不存在或已下架");
            }
            JSONObject user = req.user();
            String id = p.getString("id");
            store.putFile("product-" + id + ".html", ("<html><head><meta charset=\"utf-8\"></head><body>"
                    + p.getString("desp") + "</body></html>").getBytes(StandardCharsets.UTF_8));
            JSONObject shop = store.find("stores", "id", p.getString("storeId"));
            JSONObject d = new JSONObject(true);
            d.put("productId", id);
            d.put("productName", p.getString("name"));
            d.put("stock", stock(p));
            d.put("salePrice", p.getBigDecimal("salePrice"));
            d.put("marketPrice", p.getBigDecimal("marketPrice"));
            d.put("productImages", p.getJSONArray("images"));
            d.put("specQuantity", p.getIntValue("specQuantity"));
            d.put("specDesp1", p.getString("specDesp1"));
            d.put("specDesp2", p.getString("specDesp2"));
            d.put("productSpecs", p.getJSONArray("specs"));
            d.put("isCanAddToCart", stock(p) > 0 ? 1 : 0);
            d.put("isFavorite", user != null && favorite(user.getString("userId"), id) != null);
            d.put("despUrl", req.baseUrl() + "/files/product-" + id + ".html");
            d.put("storeData", new JSONObject(true).fluentPut("id", shop.getString("id")).fluentPut("storeName", shop.getString("storeName"))
                    .fluentPut("productCount", products(null, "", shop.getString("id")).size()).fluentPut("logoUrl", shop.getString("logoUrl")));
            return Reply.ok(d);
        });
        routes.add("/Store", req -> {
            JSONObject shop = store.find("stores", "id", req.param("Id"));
            if (shop == null) {
                return Reply.err(1, "店铺不存在");
            }
            List<JSONObject> rows = products(null, "", shop.getString("id"));
            // Tag is the app's refresh ("0") / load-more ("1") flag: Page alone picks the rows, best sellers first.
            rows.sort(Comparator.comparing((JSONObject p) -> p.getIntValue("sales")).reversed());
            JSONArray products = new JSONArray();
            for (JSONObject p : Reply.page(rows, req.intParam("Page", 1), 10)) {
                products.add(row(p));
            }
            return Reply.ok(new JSONObject(true).fluentPut("logoUrl", shop.getString("logoUrl"))
                    .fluentPut("storeName", shop.getString("storeName")).fluentPut("productCount", rows.size())
                    .fluentPut("desp", shop.getString("desp")).fluentPut("storeServiceTel", shop.getString("serviceTel"))
                    .fluentPut("products", products));
        });
        routes.add("/UserFavorite/Add", (req, user) -> {
            if (product(req.param("ProductId")) == null) {
                return Reply.err(1, "商品不存在");
            }
            JSONObject fav = favorite(user.getString("userId"), req.param("ProductId"));
            if (fav != null) {
                store.table("favorites").remove(fav);
                return Reply.ok(new JSONObject().fluentPut("state", 0)).fluentPut("msg", "已取消收藏");
            }
            store.table("favorites").add(new JSONObject(true).fluentPut("id", store.nextId())
                    .fluentPut("userId", user.getString("userId")).fluentPut("productId", req.param("ProductId")));
            return Reply.ok(new JSONObject().fluentPut("state", 1)).fluentPut("msg", "收藏成功");
        });
        routes.add("/UserFavorite/GetPagerDatas", (req, user) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : store.table("favorites")) {
                JSONObject p = product(f.getString("productId"));
                if (f.getString("userId").equals(user.getString("userId")) && p != null) {
                    rows.add(0, new JSONObject(true).fluentPut("id", f.getString("id")).fluentPut("name", p.getString("name"))
                            .fluentPut("price", p.getBigDecimal("salePrice").toPlainString())
                            .fluentPut("image", p.getJSONArray("images").getString(0)));
                }
            }
            return Reply.ok(new JSONObject().fluentPut("list", Reply.page(rows, req.intParam("Page", 1), 10)));
        });
        routes.add("/UserFavorite/BatchRemove", (req, user) -> {
            List<String> ids = java.util.Arrays.asList(req.param("Ids", "").split(","));
            boolean removed = store.table("favorites").removeIf(f -> f.getString("userId").equals(user.getString("userId"))
                    && ids.contains(f.getString("id")));
            return removed ? Reply.ok(null).fluentPut("msg", "已取消收藏") : Reply.err(1, "收藏不存在");
        });
    }

    private static JSONObject product(String id) {
        return ApiServer.store().find("products", "id", id);
    }

    private static int stock(JSONObject p) {
        if (p.getIntValue("specQuantity") == 0) {
            return p.getIntValue("stock");
        }
        int sum = 0;
        for (int i = 0; i < p.getJSONArray("specs").size(); i++) {
            sum += p.getJSONArray("specs").getJSONObject(i).getIntValue("stock");
        }
        return sum;
    }

    private static JSONObject row(JSONObject p) {
        return new JSONObject(true).fluentPut("id", p.getString("id")).fluentPut("name", p.getString("name"))
                .fluentPut("image", p.getJSONArray("images").getString(0)).fluentPut("salePrice", p.getBigDecimal("salePrice"));
    }

    private static List<JSONObject> subCategories(String parent) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : ApiServer.store().table("categories")) {
            if (c.getString("parentCode").equals(parent)) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** Products in category code (or its sub-categories; null/"" = any) whose name has key, of storeId (null = any). */
    private static List<JSONObject> products(String code, String key, String storeId) {
        Store store = ApiServer.store();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : store.table("products")) {
            JSONObject cat = store.find("categories", "code", p.getString("categoryCode"));
            boolean inCode = code == null || code.isEmpty() || code.equals(p.getString("categoryCode"))
                    || cat != null && code.equals(cat.getString("parentCode"));
            if (inCode && (p.getString("name") + p.getString("subName")).contains(key)
                    && (storeId == null || storeId.equals(p.getString("storeId")))) {
                rows.add(p);
            }
        }
        return rows;
    }

    private static JSONObject favorite(String userId, String productId) {
        for (JSONObject f : ApiServer.store().table("favorites")) {
            if (f.getString("userId").equals(userId) && f.getString("productId").equals(productId)) {
                return f;
            }
        }
        return null;
    }
}
