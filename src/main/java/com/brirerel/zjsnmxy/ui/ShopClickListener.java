/*
 * Opens the shop detail screen, passing the order's id as a string under "ShopID".
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.OrderCartAll;

class ShopClickListener implements View.OnClickListener {
    final OrderCartAdapter adapter;
    final OrderCartAll order;

    ShopClickListener(OrderCartAdapter adapter, OrderCartAll order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(order.getId()));

    }
}
