/*
 * Shows the order id and price passed in the ORDERID and PRICE intent extras as offline payment
 * help. It also sets MainData's pay-state flag so HJ_OrderActivity reloads its orders on its next
 * onResume.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

public class HJ_OfflinePayActivity extends BaseActivity {

    public static final String ORDERID = "ORDERID";

    public static final String PRICE = "PRICE";

    private TextView tvOrderId;
    private TextView tvPrice;

    private String orderId = "";
    private String price = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_offline_pay_activity);
        mTopBar.SetTvName("线下支付帮助");
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);

        tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        tvPrice = (TextView) findViewById(R.id.tvPrice);

        this.orderId = getIntent().getStringExtra(ORDERID);
        this.price = getIntent().getStringExtra(PRICE);

        // The price is shown as sent, prefixed with the yen sign, so "12.50" becomes "¥12.50".
        tvPrice.setText("¥" + price);
        tvOrderId.setText(orderId);

        // The flag is set as soon as the screen opens, not after any payment confirmation.
        MainData.setIsPayState(true);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
    }
}
