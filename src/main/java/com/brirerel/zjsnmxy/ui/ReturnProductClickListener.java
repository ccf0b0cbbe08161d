/*
 * Opens the returns screen for one product of the order. The product is handed over through the
 * static HJ_OrderDetailReturnsActivity.tempProducts, which is set before the screen starts. The
 * order id goes in the bundle as ORDER_ID.
 */
package com.brirerel.zjsnmxy.ui;

import android.os.Bundle;
import android.view.View;

import com.brirerel.zjsnmxy.domain.Order;

class ReturnProductClickListener implements View.OnClickListener {
    final OrderProductAdapter adapter;
    final Order.ProductsBean product;

    ReturnProductClickListener(OrderProductAdapter adapter, Order.ProductsBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        HJ_OrderDetailReturnsActivity.tempProducts = product;
        Bundle b = new Bundle();
        b.putString("ORDER_ID",
                HJ_OrderDetailActivity.tempOrder.getId());
        adapter.activity.startCOActivity(HJ_OrderDetailReturnsActivity.class, b);
    }
}
