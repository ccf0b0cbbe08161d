/*
 * Handles the minus button on a cart line. It lowers the count by one, shows the new count, copies
 * it into the adapter's cart list, then saves the cart and recomputes the total.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.zjsnmxy.domain.OrderCartAll;

class CartReduceClickListener implements View.OnClickListener{

    final CartItemAdapter adapter;
    final OrderCartAll.CartItem item;
    final TextView countView;
    final int position;

    CartReduceClickListener(CartItemAdapter adapter, OrderCartAll.CartItem item, TextView countView, int position) {
        this.adapter = adapter;
        this.item = item;
        this.countView = countView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int itemCount = item.getBuyCount();
        // Steps down by one but never below 0; a line at 0 stays in the cart until deleted.
        int newCount =
                itemCount > 0 ? itemCount - 1 : 0;
        //修改购物车商品项的Buycount
        item.setBuyCount(newCount);
        countView.setText(String.valueOf(newCount));
        // The new count goes both to the bound item and to the cart list entry at position, so the
        // two stay in step even if they are different objects.
        adapter.shoppingCart
                .orderCartList.get(position).setBuyCount(newCount);
        // Saving runs once both copies hold the new count, and initSumPrice runs last so the total
        // uses that count.
        adapter.shoppingCart.setShopCartJson();
        adapter.shoppingCart.initSumPrice();
    }
}
