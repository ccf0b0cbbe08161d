package com.brirerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend, catalogue part: products (shoes with colour/size SKUs and stock), categories,
 * search and favourites, seeded from data/catalog.json. Each seeded product lists its colours,
 * sizes and one stock number per colour x size (colour-major); the SKUs are built from those.
 */
public class CatalogApi {

    /** products by id, in seed order */
    static final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** SKUs by id; the same objects as in each product's "skus", so stock changes show everywhere */
    static final Map<String, JsonObject> skus = new HashMap<>();
    /** favourites: phone -> product ids */
    static final Map<String, Set<String>> favorites = new HashMap<>();
    static JsonArray categories;

    /** The product with this id (as sent over the wire), or null. */
    public static JsonObject product(String id) {
        return products.get(id);
    }

    /** The SKU with this id, or null. Fields: id, productId, name, desc, price, stock, properties. */
    public static JsonObject sku(String skuId) {
        return skus.get(skuId);
    }

    static void register(ShopServer s) {
        products.clear();
        skus.clear();
        favorites.clear();
        JsonObject data = ShopServer.load("catalog.json");
        categories = data.getAsJsonArray("categories");
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray colors = (JsonArray) p.remove("colors");
            JsonArray sizes = (JsonArray) p.remove("sizes");
            JsonArray stock = (JsonArray) p.remove("stock");
            int id = p.get("id").getAsInt();
            p.add("imageUrl", p.getAsJsonArray("images").get(0));
            JsonArray list = new JsonArray();
            for (int i = 0; i < stock.size(); i++) {
                String color = colors.get(i / sizes.size()).getAsString();
                String size = sizes.get(i % sizes.size()).getAsString();
                JsonObject sku = new JsonObject();
                sku.addProperty("id", id * 100 + i + 1);
                sku.addProperty("productId", id);
                sku.add("name", p.get("name"));
                sku.addProperty("desc", color + " " + size);
                sku.add("price", p.get("price"));
                sku.add("stock", stock.get(i));
                // 颜色 first, 尺码 second: the app reads them by position
                JsonArray props = new JsonArray();
                props.add(property("颜色", color));
                props.add(property("尺码", size));
                sku.add("properties", props);
                list.add(sku);
                skus.put(sku.get("id").getAsString(), sku);
            }
            p.add("skus", list);
            products.put(String.valueOf(id), p);
        }

        s.route("/api/getShopDetail", c -> {
            JsonObject p = product(c.param("id"));
            if (p == null) {
                c.fail("商品不存在");
            } else {
                c.data(p);
            }
        });
        // search: name or code contains the text; type: pattern id; categoryId; empty = no filter
        s.route("/api/setSearch", c -> {
            String text = c.param("search");
            String type = c.param("type");
            String category = c.param("categoryId");
            JsonArray found = new JsonArray();
            for (JsonObject p : products.values()) {
                if ((empty(text) || p.get("name").getAsString().contains(text)
                        || p.get("code").getAsString().toUpperCase().contains(text.toUpperCase()))
                        && (empty(type) || type.equals(p.get("patternId").getAsString()))
                        && (empty(category) || category.equals(p.get("categoryId").getAsString()))) {
                    found.add(p);
                }
            }
            c.data(found);
        });
        s.route("/api/getCategory", c -> c.data(categories));
        s.route("/api/getFavoriteState", c -> {
            if (c.needUser()) {
                c.data(mine(c).contains(c.param("id")));
            }
        });
        s.route("/api/setCreateFavorit", c -> {
            if (c.needUser()) {
                mine(c).add(c.param("id"));
                c.ok();
            }
        });
        ShopServer.Api remove = c -> {
            if (c.needUser()) {
                mine(c).remove(c.param("id"));
                c.ok();
            }
        };
        s.route("/api/setDeleteFavorit", remove);
        s.route("/api/setFavoriteState", remove);
        // the signed-in user's favourites (the userId parameter is not needed)
        s.route("/api/getFavorite", c -> {
            if (c.needUser()) {
                JsonArray list = new JsonArray();
                // a favourite is its product (same id, name, price, imageUrl)
                for (String id : mine(c)) {
                    list.add(products.get(id));
                }
                c.data(list);
            }
        });
    }

    private static JsonObject property(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("propertyName", name);
        o.addProperty("valueName", value);
        return o;
    }

    private static Set<String> mine(ShopServer.Call c) {
        return favorites.computeIfAbsent(c.user(), k -> new LinkedHashSet<>());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
