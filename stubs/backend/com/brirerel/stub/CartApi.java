package com.brirerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, cart part: stock refresh of the cart lines, shipping types (data/cart.json)
 * and order creation. The order store is kept here; OrderApi lists, shows and closes from it.
 */
public class CartApi {

    /**
     * Every order, oldest first, in the shape of the app's Order bean plus the buyer and the total:
     * id, user (phone), status (1 待付款), amount (to pay),
     * products [productId, productName, imageUrl, oem, items [skuId, skuDesc, buyCount, unitPrice, refundedCount]].
     */
    public static final List<JsonObject> orders = new ArrayList<>();
    /** shipping types by product id, "default" for the others */
    static JsonObject shopTypes;

    static void register(ShopServer s) {
        orders.clear();
        shopTypes = ShopServer.load("cart.json").getAsJsonObject("shopTypes");

        // [{skuId, buyCount}] -> each count capped at the SKU's stock; dirty when any changed
        s.route("/api/getRefresh", c -> {
            boolean dirty = false;
            JsonArray items = new JsonArray();
            for (JsonElement e : JsonParser.parseString(c.rawBody()).getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = CatalogApi.sku(line.get("skuId").getAsString());
                int count = line.get("buyCount").getAsInt();
                int capped = Math.min(count, sku.get("stock").getAsInt());
                dirty |= capped != count;
                JsonObject item = new JsonObject();
                item.add("skuId", line.get("skuId"));
                item.addProperty("buyCount", capped);
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("dirty", dirty);
            reply.add("items", items);
            c.json(reply);
        });
        s.route("/api/getShopType", c -> c.data(types(c.param("id"))));
        s.route("/api/setOrderCreate", c -> {
            if (!c.needUser()) return;
            JsonObject b = c.body();
            if (ProfileApi.find(c, b.get("shippingAddressId").getAsString()) == null) return;
            // lines grouped by product, in cart order
            Map<String, JsonObject> products = new LinkedHashMap<>();
            for (JsonElement e : b.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = CatalogApi.sku(line.get("skuId").getAsString());
                int count = line.get("buyCount").getAsInt();
                JsonObject p = CatalogApi.product(sku.get("productId").getAsString());
                if (count > sku.get("stock").getAsInt()) {
                    c.fail("[" + p.get("name").getAsString() + " " + sku.get("desc").getAsString() + "] 库存不足,请刷新进货单!");
                    return;
                }
                JsonObject product = products.get(p.get("id").getAsString());
                if (product == null) {
                    product = new JsonObject();
                    product.add("productId", p.get("id"));
                    product.add("productName", p.get("name"));
                    product.add("imageUrl", p.get("imageUrl"));
                    product.add("items", new JsonArray());
                    products.put(p.get("id").getAsString(), product);
                }
                JsonObject item = new JsonObject();
                item.add("skuId", sku.get("id"));
                item.add("skuDesc", sku.get("desc"));
                item.addProperty("buyCount", count);
                item.add("unitPrice", sku.get("price"));
                item.addProperty("refundedCount", 0);
                product.getAsJsonArray("items").add(item);
            }
            // the shipping types offered for the first product (the app asks with that id)
            JsonObject type = null;
            for (JsonElement e : types(products.keySet().iterator().next())) {
                if (e.getAsJsonObject().get("id").getAsInt() == b.get("shippingTypeId").getAsInt()) type = e.getAsJsonObject();
            }
            // 优惠 = min(总数量, 贴牌开模标准) × 贴牌开模价格, per product (as the cart screens show it)
            double goods = 0, discount = 0;
            JsonArray list = new JsonArray();
            for (JsonObject product : products.values()) {
                JsonObject p = CatalogApi.product(product.get("productId").getAsString());
                int sum = 0;
                for (JsonElement e : product.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    sum += item.get("buyCount").getAsInt();
                    goods += item.get("buyCount").getAsInt() * item.get("unitPrice").getAsDouble();
                }
                if (p.has("createProductCount") && p.has("createProductUnitPrice")) {
                    discount += Math.min(sum, p.get("createProductCount").getAsInt()) * p.get("createProductUnitPrice").getAsDouble();
                }
                list.add(product);
            }
            double freight = type.get("amount").getAsDouble();
            JsonObject order = new JsonObject();
            order.addProperty("id", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", orders.size() + 1));
            order.addProperty("user", c.user());
            order.addProperty("status", 1);
            order.addProperty("amount", round(goods - discount + freight));
            order.add("products", list);
            orders.add(order);
            c.data(order.get("id"));
        });
    }

    /** shipping types for a product id */
    static JsonArray types(String productId) {
        return shopTypes.has(productId) ? shopTypes.getAsJsonArray(productId) : shopTypes.getAsJsonArray("default");
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
