package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Order;

class OrderRowClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final Order order;

    OrderRowClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Only the id travels; the detail page loads the order itself (i_getOrderDetail).
        adapter.activity.startCOActivity(HJ_OrderDetailActivity.class, "ORDER_ID", order.getId());
    }
}
