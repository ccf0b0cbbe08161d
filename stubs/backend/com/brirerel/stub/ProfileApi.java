/*
 * Keeps profile data in memory. Account fields are read from and written into ShopServer.accounts,
 * addresses live in per-phone lists whose ids come from one shared counter, and regions form a
 * tree loaded from regions.json. findPath walks that tree depth first and returns the path from
 * the found region up to its province; getRegion uses it to list a region's children, and
 * getAddress uses it for each address's region chain. Address update, default and delete go
 * through find, which sends the failure reply itself when the id is not the user's. Invite codes
 * are random six-digit numbers, redrawn until they differ from the current code, then printed to
 * standard output.
 */
package com.brirerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in backend, profile part: 个人资料, 地区, 收货地址, 推荐客户, 邀请码. Seeded from
 * data/regions.json and data/profile.json.
 */
public class ProfileApi {

    static final String[] INFO = {"name", "idCardNumber", "storeName", "storeBrand", "storeArea", "storeAddress"};
    static final String[] FIELDS = {"name", "tel", "address", "regionId"};
    static JsonArray provinces;
    static JsonArray clients;
    /** 收货地址, 按登录手机号 */
    static final Map<String, List<JsonObject>> addresses = new HashMap<>();
    static int nextAddressId = 1;

    static void register(ShopServer s) {
        provinces = ShopServer.load("regions.json").getAsJsonArray("province");
        JsonObject seed = ShopServer.load("profile.json");
        clients = seed.getAsJsonArray("clients");
        addresses.clear();
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            add(a.remove("owner").getAsString(), a);
        }

        s.route("/api/getUserInfo", c -> {
            if (!c.needUser()) return;
            JsonObject acc = ShopServer.accounts.get(c.user()), info = new JsonObject();
            for (String f : INFO) info.add(f, acc.get(f));
            info.add("storeArea", acc.get("regionName"));
            c.data(info);
        });
        s.route("/api/setUpdateUserInfo", c -> {
            if (!c.needUser()) return;
            JsonObject b = c.body(), acc = ShopServer.accounts.get(c.user());
            for (String f : INFO) acc.add(f, b.get(f));
            acc.add("regionName", b.get("storeArea"));
            c.ok();
        });
        s.route("/api/getRegion", c -> {
            String parentId = c.param("parentId");
            JsonArray list = "province".equals(parentId) ? provinces : new JsonArray();
            List<JsonObject> path = findPath(provinces, parentId);
            if (path != null && path.get(0).has("children")) list = path.get(0).getAsJsonArray("children");
            JsonArray out = new JsonArray();
            for (JsonElement e : list) out.add(plain(e.getAsJsonObject()));
            c.data(out);
        });
        s.route("/api/getAddress", c -> {
            if (!c.needUser()) return;
            JsonArray out = new JsonArray();
            for (JsonObject a : list(c.user())) {
                JsonObject o = a.deepCopy();
                JsonArray regions = new JsonArray();
                List<JsonObject> path = findPath(provinces, o.get("regionId").getAsString());
                if (path != null) for (JsonObject r : path) regions.add(plain(r));
                o.add("regions", regions);
                out.add(o);
            }
            c.data(out);
        });
        s.route("/api/setAddressCreate", c -> {
            if (!c.needUser()) return;
            JsonObject b = c.body(), a = new JsonObject();
            for (String f : FIELDS) a.add(f, b.get(f));
            add(c.user(), a);
            c.ok();
        });
        s.route("/api/setAddressUpdate", c -> {
            if (!c.needUser()) return;
            JsonObject b = c.body(), a = find(c, b.get("id").getAsString());
            if (a != null) {
                for (String f : FIELDS) a.add(f, b.get(f));
                c.ok();
            }
        });
        s.route("/api/setDefaultAddress", c -> {
            if (!c.needUser()) return;
            JsonObject a = find(c, c.param("id"));
            if (a != null) {
                for (JsonObject o : list(c.user())) o.addProperty("isDefault", o == a);
                c.ok();
            }
        });
        s.route("/api/setAddressDelete", c -> {
            if (!c.needUser()) return;
            JsonObject a = find(c, c.param("id"));
            if (a != null) {
                list(c.user()).remove(a);
                c.ok();
            }
        });
        s.route("/api/getReferral", c -> {
            if (!c.needUser()) return;
            JsonArray out = new JsonArray();
            for (JsonElement e : clients) {
                if (c.user().equals(e.getAsJsonObject().get("referrer").getAsString())) out.add(client(e.getAsJsonObject()));
            }
            // 注册时填了本人手机号或邀请码的账号 (换邀请码后仍是本人的客户)
            for (JsonObject acc : ShopServer.accounts.values()) {
                if (c.user().equals(str(acc, "referrer"))) out.add(client(acc));
            }
            c.data(out);
        });
        s.route("/api/getInviteCode", c -> {
            if (!c.needUser()) return;
            JsonObject acc = ShopServer.accounts.get(c.user());
            if (str(acc, "inviteCode").isEmpty()) newCode(acc);
            c.data(qrCode(acc));
        });
        s.route("/api/getNewCode", c -> {
            if (!c.needUser()) return;
            JsonObject acc = ShopServer.accounts.get(c.user());
            newCode(acc);
            c.data(qrCode(acc));
        });
    }

    static List<JsonObject> list(String user) {
        return addresses.computeIfAbsent(user, k -> new ArrayList<>());
    }

    static void add(String user, JsonObject a) {
        a.addProperty("id", nextAddressId++);
        a.addProperty("memberId", str(ShopServer.accounts.get(user), "id"));
        list(user).add(a);
    }

    /** 当前用户的地址, 找不到时回复失败 */
    static JsonObject find(ShopServer.Call c, String id) throws IOException {
        for (JsonObject a : list(c.user())) {
            if (a.get("id").getAsString().equals(id)) return a;
        }
        c.fail("收货地址不存在");
        return null;
    }

    /** 从区县到省的路径 (下标0为所找的地区), 找不到为null */
    static List<JsonObject> findPath(JsonArray level, String id) {
        if (level == null || id == null) return null;
        for (JsonElement e : level) {
            JsonObject r = e.getAsJsonObject();
            List<JsonObject> path = r.get("id").getAsString().equals(id) ? new ArrayList<>() : findPath(r.getAsJsonArray("children"), id);
            if (path != null) {
                path.add(r);
                return path;
            }
        }
        return null;
    }

    static JsonObject plain(JsonObject region) {
        JsonObject o = new JsonObject();
        o.add("id", region.get("id"));
        o.add("name", region.get("name"));
        return o;
    }

    static JsonObject client(JsonObject source) {
        JsonObject app = new JsonObject(), o = new JsonObject();
        for (String f : new String[]{"name", "tel", "storeName"}) app.addProperty(f, str(source, f));
        o.add("app", app);
        return o;
    }

    static void newCode(JsonObject acc) {
        String code;
        do {
            code = String.valueOf(100000 + new Random().nextInt(900000));
        } while (code.equals(str(acc, "inviteCode")));
        acc.addProperty("inviteCode", code);
        System.out.println("invite code for " + str(acc, "tel") + ": " + code);
    }

    static JsonObject qrCode(JsonObject acc) {
        JsonObject data = new JsonObject();
        data.addProperty("inviteCode", str(acc, "inviteCode"));
        data.addProperty("image", "/img/qrcode/" + str(acc, "inviteCode") + ".png");
        return data;
    }

    static String str(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString().trim() : "";
    }
}
