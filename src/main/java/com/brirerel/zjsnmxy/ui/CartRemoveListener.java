/*
 * Click handler for one cart row: it removes the entry at the position captured when the listener
 * was built, then refreshes the cart screen's state.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class CartRemoveListener implements View.OnClickListener {
    final CartItemAdapter adapter;
    final int position;

    CartRemoveListener(CartItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Removal must come first, because the adapter refresh, the cart JSON rewrite and the
        // total recalculation below all read the shortened orderCartList.
        adapter.shoppingCart.orderCartList.remove(position);
        adapter.shoppingCart.commonAdapter.notifyDataSetChanged();
        adapter.shoppingCart.setShopCartJson();//刷新购物车
        adapter.shoppingCart.initSumPrice();
    }
}
