/*
 * Lists the user's orders under four tabs and starts app payments. initTabll loads a tab by
 * sending i_getOrder with the tab code and title, and receiveRequest fills orderList from
 * ShopData's cached list; a successful i_setOrderClose reloads the current tab. setAppPay builds a
 * name, description and total from an order's products and passes them to PayUtils for WeChat or
 * Alipay. onResume reloads when MainData's pay-state flag is set, and onDestroy clears the cached
 * order list.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_OrderActivity extends BaseActivity {

    private LinearLayout llAll;
    private LinearLayout llWaitPay;
    private LinearLayout llWaitSend;
    private LinearLayout llFinish;

    private ImageView ivAll;
    private ImageView ivWaitPay;
    private ImageView ivWaitSend;
    private ImageView ivFinish;

    private ListView lvOrder;

    private List<Order> orderList = new ArrayList<>();
    private CommonAdapter orderAdapter;

    /**
     * Starts at -1 so the first initTabll(true, 0) differs from it and triggers the initial load.
     */
    int tabIndex = -1;
    private String tabName = "全部";

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_order_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("我的订单");
        mBottombar.setVisibility(View.GONE);

        llAll = (LinearLayout) findViewById(R.id.llAll);
        llWaitPay = (LinearLayout) findViewById(R.id.llWaitPay);
        llWaitSend = (LinearLayout) findViewById(R.id.llWaitSend);
        llFinish = (LinearLayout) findViewById(R.id.llFinish);

        ivAll = (ImageView) findViewById(R.id.ivAll);
        ivWaitPay = (ImageView) findViewById(R.id.ivWaitPay);
        ivWaitSend = (ImageView) findViewById(R.id.ivWaitSend);
        ivFinish = (ImageView) findViewById(R.id.ivFinish);

        lvOrder = (ListView) findViewById(R.id.lvOrder);

        orderAdapter = new OrderListAdapter(this, currentActivity, orderList, R.layout.hj_order_row);
        lvOrder.setAdapter(orderAdapter);

        initTabll(true, 0);
    }

    /**
     * Requires at least one product. A single product supplies both name and detail, while several
     * give the name "多件商品" and a comma-joined detail such as "A,B,C". An empty product list fails
     * at get(0).
     */
    final void setAppPay(Order order, boolean isWxPay) {
        String orderName = "";
        String orderDetail = "";

        if (order.getProducts().size() > 1) {
            orderName = "多件商品";
            for (Order.ProductsBean product : order.getProducts()) {
                if (orderDetail.equals(""))
                    orderDetail = product.getProductName();
                else
                    orderDetail += "," + product.getProductName();
            }
        } else {
            orderName = order.getProducts().get(0).getProductName();
            orderDetail = order.getProducts().get(0).getProductName();
        }

        // The total is the sum of buyCount × unitPrice over every item of every product, then
        // rounded to two decimals by MathUtil.round; for example, 2 × 3.5 + 1 × 10 = 17.0.
        double orderAmount = 0d;
        for (int i = 0; i < order.getProducts().size(); i++) {
            for (int j = 0; j < order.getProducts().get(i).getItems().size(); j++) {
                orderAmount += order.getProducts().get(i).getItems().get(j).getBuyCount() * order.getProducts().get(i).getItems().get(j).getUnitPrice();
            }
        }
        orderAmount = MathUtil.round(orderAmount, 2, 6);

        PayUtils aliPayUtil = new PayUtils();

        if (isWxPay) {
            // In debug mode the fixed amount "0.01" is sent instead of the computed total.
            if (ViewUtil.getIsDebug())
                aliPayUtil.setWXPay(order.getId(), orderName, orderDetail, "0.01");
            else
                aliPayUtil.setWXPay(order.getId(), orderName, orderDetail, String.valueOf(orderAmount));

        } else {
            if (ViewUtil.getIsDebug())
                aliPayUtil.setAliPay(order.getId(), orderName, orderDetail, "0.01");
            else
                aliPayUtil.setAliPay(order.getId(), orderName, orderDetail, String.valueOf(orderAmount));

            // Success and failure callbacks are registered only in the Alipay branch.
            aliPayUtil.registerSuccessCallBack(new OrderPaySuccessCallback(this));
            aliPayUtil.registerFailCallBack(new OrderPayFailCallback(this));
        }
    }

    /**
     * With isChange true, the call does nothing when the tab is already selected; false forces a
     * reload of the given tab. Codes 0, 1, 2 and 5 map to titles and indicators, while any other
     * code keeps the previous title and highlights nothing.
     */
    final void initTabll(boolean isChange, int newTabIndex) {
        if (!isChange || tabIndex != newTabIndex) {
            tabIndex = newTabIndex;

            switch (tabIndex) {
                case 0:
                    tabName = "全部";
                    break;
                case 1:
                    tabName = "待付款";
                    break;
                case 2:
                    tabName = "待发货";
                    break;
                case 5:
                    tabName = "已完成";
                    break;
            }

            // All indicators are cleared and the list emptied before the request, so stale rows
            // vanish while the dialog is shown.
            ivAll.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
            ivWaitPay.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
            ivWaitSend.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
            ivFinish.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
            showProgressDialog();
            sendToBackgroud(OperateCode.i_getOrder, String.valueOf(tabIndex), tabName);

            switch (newTabIndex) {
                case 0:
                    ivAll.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                    break;
                case 1:
                    ivWaitPay.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                    break;
                case 2:
                    ivWaitSend.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                    break;
                case 5:
                    ivFinish.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                    break;
            }
        }
    }

    @Override
    protected void initEvents() {
        llAll.setOnClickListener(new OrderTabAllClickListener(this));
        llWaitPay.setOnClickListener(new OrderTabSecondClickListener(this));
        llWaitSend.setOnClickListener(new OrderTabThirdClickListener(this));
        llFinish.setOnClickListener(new OrderTabSixthClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getOrder:
                List<Order> result = ShopData.getTempOrderList();
                // An empty or null result keeps the cleared list and shows a toast.
                if (ViewUtil.isNotEmpty(result) && result.size() != 0) {
                    orderList.clear();
                    orderList.addAll(result);
                    orderAdapter.notifyDataSetChanged();
                } else
                    ViewUtil.showToast("找不到数据!", false);
                break;

            case i_setOrderClose:
                // Success means the raw reply text equals exactly {"success":true}; any other text
                // counts as failure.
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    ViewUtil.showToast("操作成功!", false);
                    // Passing isChange false forces the reload even though the tab is unchanged.
                    initTabll(false, tabIndex);
                } else
                    ViewUtil.showToast("操作失败!", false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one setting of the flag causes a single reload.
        if (MainData.isPayState()) {
            MainData.setIsPayState(false);
            initTabll(false, tabIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared cached order list when the screen goes away.
        ShopData.setTempOrderList(null);
    }
}
