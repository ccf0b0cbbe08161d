/*
 * Serves the signed-in user's orders and returns. register clears the refund list and appends the
 * seeded orders to CartApi.orders. Every route first passes needUser, and mine only finds orders
 * whose user field matches the caller. Closing moves status 1 to 6. A return needs status 5, and
 * every requested count is checked against bought minus already refunded before any line's
 * refundedCount is raised. The return is then recorded with status 0, and the return list maps
 * request status 1..3 to refund status 0..2.
 */
package com.brirerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Orders of the signed-in user (kept in CartApi.orders, seeded from data/orders.json), close,
 * and returns. Order status: 1 unpaid, 2 to ship, 5 finished, 6 closed. Refund status: 0 审核中,
 * 1 退货成功, 2 退货失败.
 */
public class OrderApi {

    /** refunds, each with the applicant's phone as "user" */
    static final List<JsonObject> refunds = new ArrayList<>();
    static boolean zeroStockUseable;

    static void register(ShopServer s) {
        refunds.clear();
        JsonObject data = ShopServer.load("orders.json");
        zeroStockUseable = data.get("zeroStockUseable").getAsBoolean();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            CartApi.orders.add(e.getAsJsonObject());
        }

        // status 0: all; else the orders with that status
        s.route("/api/getOrder", c -> {
            if (c.needUser()) {
                JsonArray list = new JsonArray();
                for (JsonObject o : CartApi.orders) {
                    if (o.get("user").getAsString().equals(c.user())
                            && ("0".equals(c.param("status")) || o.get("status").getAsString().equals(c.param("status")))) {
                        list.add(o);
                    }
                }
                c.data(list);
            }
        });
        s.route("/api/getOrderDetail", c -> {
            if (c.needUser()) {
                c.data(mine(c, c.param("id")));
            }
        });
        s.route("/api/setOrderClose", c -> {
            if (c.needUser()) {
                JsonObject o = mine(c, c.param("id"));
                if (o == null || o.get("status").getAsInt() != 1) {
                    c.fail("只能关闭待付款的订单");
                } else {
                    o.addProperty("status", 6);
                    c.ok();
                }
            }
        });
        s.route("/api/getZeroStockUseable", c -> c.data(zeroStockUseable));
        // body: OrderReturn {orderId, productId, type, accountName, accountRemark, remark, items [{skuId, refundCount}]}
        s.route("/api/setOrderReturn", c -> {
            if (c.needUser()) {
                JsonObject r = c.body();
                JsonObject o = mine(c, r.get("orderId").getAsString());
                if (o == null || o.get("status").getAsInt() != 5) {
                    c.fail("只有已完成的订单可以退货");
                    return;
                }
                JsonArray items = new JsonArray();
                List<JsonObject> lines = new ArrayList<>();
                for (JsonElement e : r.getAsJsonArray("items")) {
                    JsonObject line = line(o, r.get("productId").getAsString(), e.getAsJsonObject().get("skuId").getAsString());
                    int count = e.getAsJsonObject().get("refundCount").getAsInt();
                    if (count > line.get("buyCount").getAsInt() - line.get("refundedCount").getAsInt()) {
                        c.fail("退货数超出可退数量");
                        return;
                    }
                    lines.add(line);
                    JsonObject item = new JsonObject();
                    item.add("skuName", line.get("skuDesc"));
                    item.addProperty("refundCount", count);
                    item.add("unitPrice", line.get("unitPrice"));
                    items.add(item);
                }
                for (int i = 0; i < lines.size(); i++) {
                    JsonObject line = lines.get(i);
                    line.addProperty("refundedCount", line.get("refundedCount").getAsInt()
                            + items.get(i).getAsJsonObject().get("refundCount").getAsInt());
                }
                JsonObject refund = r.deepCopy();
                refund.addProperty("user", c.user());
                refund.addProperty("status", 0);
                refund.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                refund.add("items", items);
                refunds.add(refund);
                c.ok();
            }
        });
        // status 0: all; 1..3: refund status 0..2
        s.route("/api/getOrderReturnList", c -> {
            if (c.needUser()) {
                JsonArray list = new JsonArray();
                for (JsonObject r : refunds) {
                    if (r.get("user").getAsString().equals(c.user())
                            && ("0".equals(c.param("status")) || r.get("status").getAsInt() + 1 == Integer.parseInt(c.param("status")))) {
                        list.add(r);
                    }
                }
                c.data(list);
            }
        });
    }

    /** The signed-in user's order with this id, or null. */
    private static JsonObject mine(ShopServer.Call c, String id) {
        for (JsonObject o : CartApi.orders) {
            if (o.get("id").getAsString().equals(id) && o.get("user").getAsString().equals(c.user())) {
                return o;
            }
        }
        return null;
    }

    /** The order's item of this product and SKU. */
    private static JsonObject line(JsonObject order, String productId, String skuId) {
        for (JsonElement p : order.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                for (JsonElement item : p.getAsJsonObject().getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }
}
