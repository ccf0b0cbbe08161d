/*
 * Lowers by one the return count shown in one SKU row, never going below zero. It writes the new
 * count into each returnItems entry whose SKU id matches the row's item.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.domain.OrderReturn;

class ReduceReturnCountListener implements View.OnClickListener {

    final ReturnItemAdapter adapter;
    final TextView countView;
    final Order.ProductsBean.ItemsBean item;

    ReduceReturnCountListener(ReturnItemAdapter adapter, TextView countView,
                              Order.ProductsBean.ItemsBean item) {
        this.adapter = adapter;
        this.countView = countView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int returnCount = Integer.valueOf(countView.getText().toString().trim());
        // A shown 1 becomes 0 and a shown 0 stays 0. A negative shown value is reset to 0.
        returnCount = returnCount > 0 ? (returnCount - 1) : 0;
        countView.setText(String.valueOf(returnCount));
        for (OrderReturn.ItemsBean returnItem : adapter.activity.returnItems) {
            if (item.getSkuId().equals(returnItem.getSkuId())) {
                returnItem.setRefundCount(returnCount);
            }
        }
    }
}
