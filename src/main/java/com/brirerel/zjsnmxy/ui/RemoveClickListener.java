/*
 * Deletes a cart item, or its whole shop when it is the last item. Totals are then recomputed and
 * the main cart list refreshed.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final OrderCartItemAdapter itemAdapter;
    final int position;

    RemoveClickListener(OrderCartItemAdapter itemAdapter, int position) {
        this.itemAdapter = itemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int itemCount = itemAdapter.orderAdapter.activity.orderCartListAll.get(itemAdapter.position)
                .getItems().size();

        //大于1说明还有小项，否则删除大项
        if (itemCount > 1) {
            itemAdapter.orderAdapter.activity.orderCartListAll.get(itemAdapter.position)
                    .getItems().remove(position);

            //购物车总计
            double sum = itemAdapter.orderAdapter.activity.setPreferentialSumPrice(itemAdapter.order, itemAdapter.priceView);
            itemAdapter.orderAdapter.activity.orderCartListAll.get(itemAdapter.position).setSumPrice(sum);
        } else {
            itemAdapter.orderAdapter.activity.orderCartListAll.remove(itemAdapter.position);
        }
        itemAdapter.orderAdapter.activity.initSumPrice();

        // Refreshing the outer adapter rebinds every shop row, giving listeners fresh positions
        // after the removal.
        itemAdapter.orderAdapter.activity.cartAdapter.notifyDataSetChanged();
    }
}
