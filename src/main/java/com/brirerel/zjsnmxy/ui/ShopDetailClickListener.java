/*
 * Row click handler that opens the shop detail screen. It passes the product's productId, turned
 * into a string, under the "ShopID" key.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Order;

class ShopDetailClickListener implements View.OnClickListener {

    final OrderProductAdapter adapter;
    final Order.ProductsBean product;

    ShopDetailClickListener(OrderProductAdapter adapter, Order.ProductsBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID",
                String.valueOf(product.getProductId()));
    }
}
