/*
 * Return form for one product. initViews builds returnItems from tempProducts' SKUs and asks
 * whether zero-stock returns are allowed. The answer to that request is stored in
 * isZeroStockUseable. tvReturnType uses ReturnTypeClickListener, the submit button uses
 * OrderReturnSubmitListener, and a successful submission reply closes the screen.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.domain.OrderReturn;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Return application for one product of an order. The product comes in the static tempProducts,
 * the order id in the extra "ORDER_ID".
 */
public class HJ_OrderDetailReturnsActivity extends BaseActivity {

    /**
     * Must be set before the activity starts; a null value throws in initViews.
     */
    static Order.ProductsBean tempProducts;

    TextView tvReturnType;
    EditText edtAccount;
    EditText edtAccountRemark;
    EditText edtRemark;
    private Button btnSubmit;

    String orderId = "";
    /**
     * Stays false until the reply to i_getZeroStockUseable arrives, and stays false if that reply
     * never comes.
     */
    boolean isZeroStockUseable = false;
    // One entry per SKU item of tempProducts, refund count 0 until the count buttons change it.
    List<OrderReturn.ItemsBean> returnItems = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_order_detail_returns_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("申请退货");
        mBottombar.setVisibility(View.GONE);

        TextView tvName = (TextView) findViewById(R.id.tvName);
        ListView lvItems = (ListView) findViewById(R.id.lvItems);
        tvReturnType = (TextView) findViewById(R.id.tvReturnType);
        edtAccount = (EditText) findViewById(R.id.edtAccount);
        edtAccountRemark = (EditText) findViewById(R.id.edtAccountRemark);
        edtRemark = (EditText) findViewById(R.id.edtRemark);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        orderId = getIntent().getStringExtra("ORDER_ID");
        tvName.setText(tempProducts.getProductName());
        // returnItems is built in the same order as tempProducts.getItems(), the list the adapter
        // also receives, so index i in both refers to the same SKU.
        for (Order.ProductsBean.ItemsBean item : tempProducts.getItems()) {
            OrderReturn.ItemsBean returnItem = new OrderReturn.ItemsBean();
            returnItem.setSkuId(item.getSkuId());
            returnItems.add(returnItem);
        }
        // The rows reuse the shopping cart's row layout.
        lvItems.setAdapter(new ReturnItemAdapter(this, currentActivity, tempProducts.getItems(), R.layout.hj_shop_cart_row));

        //零库存退货是否可用
        sendToBackgroud(OperateCode.i_getZeroStockUseable, orderId);
    }

    @Override
    protected void initEvents() {
        tvReturnType.setOnClickListener(new ReturnTypeClickListener(this));
        btnSubmit.setOnClickListener(new OrderReturnSubmitListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        // OrderReturnOpCodeMap turns the operate code's ordinal into a case number. Case 1 stores
        // the zero-stock flag, case 2 is handled as the submission result, and any other value is
        // ignored.
        switch (OrderReturnOpCodeMap.OPERATE_CODE_CASE[tMsg.getOperateCode().ordinal()]) {
            case 1:
                isZeroStockUseable = ShopData.isZeroStockUseable();
                break;
            case 2:
                // Only the exact success body closes the screen. A failed submission gives no
                // message.
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    ViewUtil.showToast("提交成功!", false);
                    finish();
                }
                break;
        }
    }
}
