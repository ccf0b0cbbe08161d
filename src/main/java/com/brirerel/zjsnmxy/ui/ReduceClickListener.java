/*
 * On the minus tap for a cart item, lowers its buy count by one, never below zero. The new count
 * is written to the item, its label and the activity's cart list. The shop subtotal and cart total
 * are then recomputed.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.zjsnmxy.domain.OrderCartAll;

class ReduceClickListener implements View.OnClickListener {
    final OrderCartItemAdapter itemAdapter;
    final OrderCartAll.CartItem item;
    final TextView amountView;
    final int position;

    ReduceClickListener(OrderCartItemAdapter itemAdapter, OrderCartAll.CartItem item, TextView amountView, int position) {
        this.itemAdapter = itemAdapter;
        this.item = item;
        this.amountView = amountView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int buyCount = item.getBuyCount();
        // Example: 3 becomes 2, and 0 stays 0. An item at zero stays in the cart; only
        // RemoveClickListener takes it out.
        if (buyCount > 0) {
            buyCount -= 1;
        } else {
            buyCount = 0;
        }
        item.setBuyCount(buyCount);
        amountView.setText(String.valueOf(buyCount));

        // Written through the activity's list by shop row and item index, so checkout and totals
        // see the change.
        itemAdapter.orderAdapter.activity.orderCartListAll.get(itemAdapter.position)
                .getItems().get(position).setBuyCount(buyCount);

        //购物车总计
        double sum = itemAdapter.orderAdapter.activity.setPreferentialSumPrice(itemAdapter.order, itemAdapter.priceView);
        itemAdapter.orderAdapter.activity.orderCartListAll.get(itemAdapter.position).setSumPrice(sum);

        itemAdapter.orderAdapter.activity.initSumPrice();
    }
}
