package com.brirerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in backend, main screen part: top ads, navigation, recommendations (product ids of
 * CatalogApi, shown with its name, image and price), notice, service phone, minimum buy count and
 * the patterns (专区), seeded from data/main.json.
 */
public class MainApi {

    static JsonObject data;

    static void register(ShopServer s) {
        data = ShopServer.load("main.json");
        s.route("/api/getMainTopAd", c -> c.data(data.get("topAds")));
        s.route("/api/getNavigation", c -> c.data(data.get("navigation")));
        s.route("/api/getRecommend", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : data.getAsJsonArray("recommend")) {
                JsonObject p = CatalogApi.product(id.getAsString());
                if (p != null) {
                    JsonObject r = new JsonObject();
                    for (String key : new String[]{"id", "name", "imageUrl", "price"}) {
                        r.add(key, p.get(key));
                    }
                    list.add(r);
                }
            }
            c.data(list);
        });
        s.route("/api/getNotice", c -> c.data(data.get("notice")));
        s.route("/api/getServiceTel", c -> c.data(data.get("serviceTel")));
        s.route("/api/getMinBuyCount", c -> c.data(data.get("minBuyCount")));
        s.route("/api/getPattern", c -> c.data(data.get("patterns")));
    }
}
