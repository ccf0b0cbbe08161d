package com.brirerel.zjsnmxy.ui;

import android.view.View;

class CartRemoveListener implements View.OnClickListener {
    final CartItemAdapter page;
    final int position;

    CartRemoveListener(CartItemAdapter page, int position) {
        this.page = page;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is changed first, so the redraw, the saved cart JSON and the total all see the
        // removal.
        page.shoppingCart.orderCartList.remove(position);
        page.shoppingCart.commonAdapter.notifyDataSetChanged();
        page.shoppingCart.setShopCartJson();//刷新购物车
        page.shoppingCart.initSumPrice();
    }
}
