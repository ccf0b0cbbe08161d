/*
 * Raises a cart item's buy count by one, capped at the SKU stock. It writes the count to the view
 * and to the shopping cart's list entry at the row position, then refreshes the cart's stored JSON
 * and total price.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.zjsnmxy.domain.OrderCartAll;

class CartAddCountClickListener implements View.OnClickListener{

    final CartItemAdapter adapter;
    final OrderCartAll.CartItem item;
    final TextView countView;
    final int position;

    CartAddCountClickListener(CartItemAdapter adapter, OrderCartAll.CartItem item, TextView countView, int position) {
        this.adapter = adapter;
        this.item = item;
        this.countView = countView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int itemCount = item.getBuyCount();
        int stock = item.getSkus().getStock();
        // With stock 5, a count of 4 becomes 5, and a count of 5 or more becomes 5.
        int newCount =
                itemCount >= stock ? stock : itemCount + 1;
        //修改购物车商品项的Buycount
        item.setBuyCount(newCount);
        countView.setText(String.valueOf(newCount));
        adapter.shoppingCart
                .orderCartList.get(position).setBuyCount(newCount);
        adapter.shoppingCart.setShopCartJson();
        adapter.shoppingCart.initSumPrice();
    }
}
