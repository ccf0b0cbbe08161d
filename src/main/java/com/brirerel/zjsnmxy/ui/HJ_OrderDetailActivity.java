/*
 * initViews requests i_getOrderDetail for the order id. receiveRequest takes
 * ShopData.getTempOrder(), and initProducts then fills in the id, the total, the product rows and
 * the cancel and pay buttons. A successful i_setOrderClose reply fetches the detail again, which
 * rebuilds the page. setAppPay charges sumPriceStr, so initProducts must run before payment.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

/**
 * Loads the order named by the extra "ORDER_ID" into the static tempOrder, which the product rows
 * and the cancel and pay listeners read.
 */
public class HJ_OrderDetailActivity extends BaseActivity {

    /**
     * Replaced on each non-empty detail reply. onDestroy clears only ShopData's copy, so this
     * static field keeps its last order.
     */
    static Order tempOrder;

    private TextView tvOrderId;
    private TextView tvSumPrice;
    private Button btnCancel;
    private Button btnPay;
    private ListView lvProduct;

    private String orderId = "";
    /**
     * Empty until initProducts has run. Outside debug builds it is the amount sent to payment.
     */
    String sumPriceStr = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_order_detail_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("订单详情");
        mBottombar.setVisibility(View.GONE);

        tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        tvSumPrice = (TextView) findViewById(R.id.tvSumPrice);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnPay = (Button) findViewById(R.id.btnPay);
        lvProduct = (ListView) findViewById(R.id.lvProduct);

        // If the "ORDER_ID" extra is missing this is null, and the null is passed on to the
        // requests unchanged.
        orderId = getIntent().getStringExtra("ORDER_ID");
        showProgressDialog();
        sendToBackgroud(OperateCode.i_getOrderDetail, orderId);
    }

    /**
     * Rebuilds the page from tempOrder. Cancel and pay show only while the order is unpaid (status 1).
     */
    final void initProducts() {
        double sumPrice = 0d;
        for (Order.ProductsBean product : tempOrder.getProducts()) {
            for (Order.ProductsBean.ItemsBean item : product.getItems()) {
                // The total is a double sum of count times unit price: 2 × 9.99 + 1 × 5 gives
                // about 24.98 before rounding.
                sumPrice += item.getBuyCount() * item.getUnitPrice();
            }
        }
        // 6 is the value of BigDecimal.ROUND_HALF_EVEN, so this rounds to two decimals with
        // half-even rounding.
        sumPriceStr = String.valueOf(MathUtil.round(sumPrice, 2, 6));
        tvOrderId.setText("订单号:" + tempOrder.getId());
        tvSumPrice.setText("合计:¥" + sumPriceStr);

        int visibility = tempOrder.getStatus() == 1 ? View.VISIBLE : View.GONE;
        btnCancel.setVisibility(visibility);
        btnPay.setVisibility(visibility);

        // A new adapter each time; OrderProductAdapter clears llSku before adding a bind's SKU rows.
        lvProduct.setAdapter(new OrderProductAdapter(this, currentActivity, tempOrder.getProducts(), R.layout.hj_order_product_row));
    }

    /**
     * Same as HJ_OrderActivity.setAppPay, but both ways report to the detail callbacks.
     */
    final void setAppPay(Order order, boolean isWxPay) {
        // An order with more than one product gets the generic name "多件商品". An order with no
        // products throws IndexOutOfBoundsException here.
        String orderName = order.getProducts().size() > 1 ? "多件商品" : order.getProducts().get(0).getProductName();
        // In debug builds the charge is always 0.01, whatever the order total.
        String amount = ViewUtil.getIsDebug() ? "0.01" : sumPriceStr;

        PayUtils payUtil = new PayUtils();
        if (isWxPay)
            payUtil.setWXPay(order.getId(), orderName, orderName, amount);
        else
            payUtil.setAliPay(order.getId(), orderName, orderName, amount);

        payUtil.registerSuccessCallBack(new DetailPaySuccessCallback(this));
        payUtil.registerFailCallBack(new DetailPayFailCallback(this));
    }

    @Override
    protected void initEvents() {
        btnCancel.setOnClickListener(new CancelOrderClickListener(this));
        btnPay.setOnClickListener(new PayMethodClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getOrderDetail:
                Order order = ShopData.getTempOrder();
                if (ViewUtil.isNotEmpty(order)) {
                    tempOrder = order;
                    initProducts();
                } else
                    ViewUtil.showToast("找不到数据!", false);
                break;

            case i_setOrderClose:
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    ViewUtil.showToast("操作成功!", false);
                    // The detail is fetched again without showing the progress dialog.
                    sendToBackgroud(OperateCode.i_getOrderDetail, orderId);
                } else
                    ViewUtil.showToast("操作失败!", false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops ShopData's cached order, so a later detail reply cannot return this one.
        ShopData.setTempOrder(null);
    }
}
