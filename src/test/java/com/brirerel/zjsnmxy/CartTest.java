/*
 * Exercises the cart flow against the stub backend. It covers adding SKUs on the add-to-cart
 * screen, the cart tab's refresh from stock replies, the minimum-order checks, checkout with a
 * delivery and payment choice, and offline payment. Carts are seeded by writing the ShopCart
 * preference in the shape HJ_AddShoppingCart saves. Static fields on screens are set before those
 * screens start. The helpers chain: balance signs in and opens checkout from the cart tab, submit
 * chooses delivery and places the order, and CartApi.orders is then read for what the stub
 * received.
 */
package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirerel.stub.CartApi;
import com.brirerel.stub.CatalogApi;
import com.brirerel.stub.ShopServer;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.parse.JsonParse;
import com.brirerel.zjsnmxy.ui.HJ_AddShoppingCart;
import com.brirerel.zjsnmxy.ui.HJ_BalanceActivity;
import com.brirerel.zjsnmxy.ui.HJ_OfflinePayActivity;
import com.brirerel.zjsnmxy.ui.HJ_OrderActivity;
import com.brirerel.zjsnmxy.ui.MainActivity;
import com.brirerel.zjsnmxy.ui.MainTwoActivity;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Seeded SKUs (data/catalog.json): 1001 黑色 42 (index 3) has stock 12 at 58; 1003 黑色 40 (index 0)
 * has stock 12 at 88 with a create-product discount of 10 × 2; 1003 ships by 顺丰速运 20 or 德邦物流 30.
 */
public class CartTest extends AppTest {

    private static ShopDetail product(String id) {
        // Parses the stub catalogue's JSON into the app's own model, so tests use the same data
        // the screens get.
        return ShopServer.GSON.fromJson(CatalogApi.product(id), ShopDetail.class);
    }

    /** A cart entry as HJ_AddShoppingCart saves it: count pieces of the product's SKU at index sku. */
    private static OrderCartAll entry(String id, int sku, int count) {
        // Copies only the fields the cart uses, including the product's minimum and its
        // create-product count and unit price. The item list is a modifiable ArrayList rather than
        // the fixed-size Arrays.asList view.
        ShopDetail p = product(id);
        OrderCartAll cart = new OrderCartAll();
        cart.setId(p.getId());
        cart.setName(p.getName());
        cart.setCode(p.getCode());
        cart.setImageUrl(p.getImageUrl());
        cart.setMinBuyCount(p.getMinBuyCount());
        cart.setCreateProductCount(p.getCreateProductCount());
        cart.setCreateProductUnitPrice(p.getCreateProductUnitPrice());
        OrderCartAll.CartItem item = new OrderCartAll.CartItem();
        item.setSkus(p.getSkus().get(sku));
        item.setBuyCount(count);
        cart.setItems(new ArrayList<>(Arrays.asList(item)));
        return cart;
    }

    private static void saveCart(OrderCartAll... entries) {
        // Screens read this preference when they start or resume, so it must be written before
        // they do.
        ViewUtil.setShardPString("ShopCart", ViewUtil.getListToJson(Arrays.asList(entries)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the sheet with opener (again, until its list has arrived) and clicks the item. */
    private static void pick(View opener, String item) {
        // A sheet opened before its list arrives lacks the item. Each failed try dismisses it and
        // the next loop opens a new one, until waitFor's ten-second limit.
        waitFor(() -> {
            opener.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (clickText(sheet.getWindow().getDecorView(), item)) {
                return true;
            }
            sheet.dismiss();
            return false;
        });
    }

    private static boolean clickText(View v, String text) {
        // Matches the exact text only, so a label must include its price as shown, for example a
        // delivery option with its fee.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // A match without a click listener returns false, so the parent's loop keeps searching
            // the remaining siblings.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Signed in, checkout of 12 × 1003 黑色 40 from the cart tab, with the default address shown. */
    private static HJ_BalanceActivity balance() {
        signIn();
        // Twelve pieces clear the order minimum of 6 that the tab fetches.
        saveCart(entry("1003", 0, 12));
        MainTwoActivity tab = start(MainTwoActivity.class);
        // The order minimum arrives by request, so checkout is clicked only once MainData holds
        // it; before that, the check would use a different value.
        waitFor(() -> MainData.getMinOrderBuyCount() == 6);
        tab.findViewById(R.id.btnBalance).performClick();
        HJ_BalanceActivity b = next(HJ_BalanceActivity.class);
        // The default address also arrives by request; its street ending shows that it has been
        // shown.
        waitFor(() -> text(b, R.id.tvAddress).endsWith("文三路100号"));
        return b;
    }

    /** Ships by 顺丰速运 and submits: 12 × 88 - 10 × 2 + 20 = 1056. */
    private static JsonObject submit(HJ_BalanceActivity b) {
        pick(b.findViewById(R.id.llDelivery), "顺丰速运 ¥20.0");
        b.findViewById(R.id.btnSubmit).performClick();
        // The button changing to the pay label shows the order was created. The last entry in
        // CartApi.orders is then the order just sent.
        waitFor(() -> text(b, R.id.btnSubmit).equals("立即支付"));
        return CartApi.orders.get(CartApi.orders.size() - 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // real text measuring, for the option buttons' lines
    public void addsColourAndSizeCappedAtStock() {
        // The screen takes its product from this static field, so the field is set before the
        // screen starts.
        HJ_AddShoppingCart.shopDetail = product("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HJ_AddShoppingCart.class);
        HJ_AddShoppingCart a = start(HJ_AddShoppingCart.class, intent.putExtra(HJ_AddShoppingCart.ISCANOEM, 1));
        LinearLayout colors = (LinearLayout) a.findViewById(R.id.llColor);
        LinearLayout sizes = (LinearLayout) a.findViewById(R.id.llSize);
        EditText amount = (EditText) a.findViewById(R.id.edtAmount);
        for (int i = 0; i < colors.getChildCount(); i++) {
            assertEquals(1, ((TextView) colors.getChildAt(i)).getLineCount());  // 黑色 reads whole
        }
        // The first colour and the fourth size select SKU index 3, which has stock 12 at 58.
        colors.getChildAt(0).performClick();
        sizes.getChildAt(3).performClick();
        assertEquals("库存:12", text(a, R.id.tvStock));
        // Twenty exceeds the stock of 12, so the field is reset to 12 and a toast explains why.
        amount.setText("20");
        assertEquals("12", amount.getText().toString());
        assertEquals("输入的数量大于库存量!请重新输入", lastToast());
        amount.setText("12345678901");  // more digits than an int holds
        assertEquals("12", amount.getText().toString());
        a.findViewById(R.id.btnAddCart).performClick();
        // the same colour and size again merges into the line, still capped
        colors.getChildAt(0).performClick();
        sizes.getChildAt(3).performClick();
        // Adding 5 to the 12 already in the cart merges into the same line and stays capped at 12,
        // so the total is 12 × 58 = 696.
        amount.setText("5");
        a.findViewById(R.id.btnAddCart).performClick();
        AbsListView lines = (AbsListView) a.findViewById(R.id.gvRefresh);
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("已添加12件,总额:¥696.0", text(a, R.id.tvSumPrice));

        // Reduce on a freshly built row still changes the adapter's data: 11 × 58 = 638, and the
        // saved cart shows 11 too.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.btnReduce).performClick();
        assertEquals("已添加11件,总额:¥638.0", text(a, R.id.tvSumPrice));
        List<OrderCartAll> saved = JsonParse.parserOrderCartListAll(ViewUtil.getShardPStringByKey("ShopCart"));
        assertEquals(11, saved.get(0).getItems().get(0).getBuyCount());
        // Checkout from this screen asks for MainActivity.
        a.findViewById(R.id.btnBalance).performClick();
        nextIntent(MainActivity.class);
    }

    @Test
    public void cartTabRefreshesCountsAndTotals() {
        // Twenty saved pieces exceed the stock of 12. The tab's refresh reply lowers the line to
        // 12, so the total is 12 × 58 = 696.
        saveCart(entry("1001", 3, 20));
        ActivityController<MainTwoActivity> c = Robolectric.buildActivity(MainTwoActivity.class).setup();
        AbsListView lv = (AbsListView) c.get().findViewById(R.id.lvShopCart);
        waitFor(() -> ((OrderCartAll) lv.getAdapter().getItem(0)).getItems().get(0).getBuyCount() == 12);
        assertEquals("进货单共1款,12件商品,合计:¥696.0", text(c.get(), R.id.tvSumPrice));
        // The refreshed count must survive a pause and resume.
        c.pause().resume();
        assertEquals("进货单共1款,12件商品,合计:¥696.0", text(c.get(), R.id.tvSumPrice));
    }

    @Test
    public void cartTabListsSavedCartWithoutRefreshReply() {
        // With the backend stopped, no refresh reply comes, so the tab shows the saved count as it
        // is: 20 × 58 = 1160.
        server.stop();
        server = null;
        saveCart(entry("1001", 3, 20));
        ActivityController<MainTwoActivity> c = Robolectric.buildActivity(MainTwoActivity.class).setup();
        assertEquals("进货单共1款,20件商品,合计:¥1160.0", text(c.get(), R.id.tvSumPrice));  // the stored counts
        c.pause();
        // Resume rereads the saved cart, so an entry written while the tab was paused shows up as
        // a second row.
        saveCart(entry("1001", 3, 20), entry("1003", 0, 6));  // added on another screen meanwhile
        c.resume();
        assertEquals(2, ((AbsListView) c.get().findViewById(R.id.lvShopCart)).getCount());
    }

    @Test
    public void keepsProductWhenRotated() {
        HJ_AddShoppingCart.shopDetail = product("1001");
        ActivityController<HJ_AddShoppingCart> c = Robolectric.buildActivity(HJ_AddShoppingCart.class).setup();
        // recreate destroys and rebuilds the activity; the product name must survive the rebuild.
        c.recreate();
        assertEquals("男款轻便跑步鞋", text(c.get(), R.id.tvName));
    }

    @Test
    public void checkoutRefusesCartsUnderMinimum() {
        // Three pieces fall under the product's own minimum, so checkout is refused with a message
        // that names the product.
        OrderCartAll small = entry("1001", 0, 3);
        saveCart(small);
        MainTwoActivity tab = start(MainTwoActivity.class);
        waitFor(() -> MainData.getMinOrderBuyCount() == 6);
        tab.findViewById(R.id.btnBalance).performClick();
        assertEquals("[男款轻便跑步鞋] 6双起批,请再添加购买数量!", lastToast());

        // With the product minimum lowered to 2, the per-product check passes, and the order-wide
        // minimum of 6 refuses the 3 pieces instead.
        small.setMinBuyCount(2);
        saveCart(small);
        start(MainTwoActivity.class).findViewById(R.id.btnBalance).performClick();
        assertEquals("每个订单至少需要6双起", lastToast());
    }

    @Test
    public void checksOutIntoNewOrder() {
        HJ_BalanceActivity b = balance();
        // Submitting before a delivery option is chosen is refused locally.
        b.findViewById(R.id.btnSubmit).performClick();
        assertEquals("找不到配送信息,请重新选择!", lastToast());
        JsonObject order = submit(b);
        // 12 × 88 − 10 × 2 + 20 = 1056, both on screen and in the order the stub recorded.
        assertEquals("实付款:¥1056.0", text(b, R.id.tvSumPrice));
        assertEquals(1056.0, order.get("amount").getAsDouble(), 0.001);

        // the orders list shows it after the two seeded ones
        AbsListView lv = (AbsListView) start(HJ_OrderActivity.class).findViewById(R.id.lvOrder);
        // The stub is seeded with two orders, so the new one is the third row and still unpaid.
        waitFor(() -> lv.getAdapter().getCount() == 3);
        View row = lv.getAdapter().getView(2, null, lv);
        assertEquals("订单号:" + order.get("id").getAsString(), ((TextView) row.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void refusesOrderOverStock() {
        signIn();
        // Checkout reads its lines from this static list. Three pieces of SKU index 5, which has
        // stock 2, make the stub refuse, and the button keeps its submit label.
        HJ_BalanceActivity.orderCartListAll = new ArrayList<>(Arrays.asList(entry("1003", 5, 3)));  // 棕色 42: stock 2
        HJ_BalanceActivity b = start(HJ_BalanceActivity.class);
        waitFor(() -> text(b, R.id.tvAddress).endsWith("文三路100号"));
        pick(b.findViewById(R.id.llDelivery), "德邦物流 ¥30.0");
        b.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "[男士商务真皮皮鞋 棕色 42] 库存不足,请刷新进货单!".equals(lastToast()));
        assertEquals("提交订单", text(b, R.id.btnSubmit));
    }

    @Test
    public void previewOnlyOrderNeedsNoPayment() {
        signIn();
        OrderCartAll preview = entry("1005", 0, 6);  // pattern 3, 预售专区
        // A preview-only order ends at the done label. Pressing it again reports that no payment
        // is needed and closes the screen.
        preview.setPreviewOnly(true);
        HJ_BalanceActivity.orderCartListAll = new ArrayList<>(Arrays.asList(preview));
        HJ_BalanceActivity b = start(HJ_BalanceActivity.class);
        waitFor(() -> text(b, R.id.tvAddress).endsWith("文三路100号"));
        pick(b.findViewById(R.id.llDelivery), "普通快递 ¥10.0");
        b.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> text(b, R.id.btnSubmit).equals("完成"));
        b.findViewById(R.id.btnSubmit).performClick();
        assertEquals("预售区订单,不需要支付!", lastToast());
        assertTrue(b.isFinishing());
    }

    @Test
    public void payingThroughStandInFails() {
        HJ_BalanceActivity b = balance();
        submit(b);
        // The first payment method is preselected. The payment attempt ends in a failure toast,
        // yet the screen closes and the saved cart is emptied.
        assertEquals("微信支付", text(b, R.id.tvPay));
        b.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "支付失败,请重试!".equals(lastToast()));
        assertTrue(b.isFinishing());
        assertTrue(ViewUtil.isStrEmpty(ViewUtil.getShardPStringByKey("ShopCart")));
    }

    @Test
    public void offlinePaymentShowsOrderAndAmount() {
        HJ_BalanceActivity b = balance();
        JsonObject order = submit(b);
        // With offline payment chosen, the submit button opens the offline screen with the order's
        // id and amount.
        pick(b.findViewById(R.id.llPayType), "线下支付");
        b.findViewById(R.id.btnSubmit).performClick();
        HJ_OfflinePayActivity offline = next(HJ_OfflinePayActivity.class);
        assertEquals(order.get("id").getAsString(), text(offline, R.id.tvOrderId));
        assertEquals("¥1056.0", text(offline, R.id.tvPrice));
        MainData.setIsPayState(false);  // set by the offline screen; HJ_BalanceActivity would clear it on resume
    }
}
