/*
 * Raises by one the return count shown in one SKU row of the returns screen, capped at maxCount.
 * It then copies the new count into each entry of the activity's returnItems list whose SKU id
 * matches the row's item.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.domain.OrderReturn;

class AddReturnCountListener implements View.OnClickListener{

    final ReturnItemAdapter adapter;
    final TextView countView;
    final int maxCount;
    final Order.ProductsBean.ItemsBean item;

    AddReturnCountListener(ReturnItemAdapter adapter, TextView countView, int maxCount, Order.ProductsBean.ItemsBean item) {
        this.adapter = adapter;
        this.countView = countView;
        this.maxCount = maxCount;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int returnCount = Integer.valueOf(countView.getText().toString().trim());
        // With maxCount 3, a shown 2 becomes 3 and a shown 3 stays 3. A shown value above the cap
        // is pulled down to maxCount.
        returnCount = returnCount < maxCount ? (returnCount + 1) : maxCount;
        countView.setText(String.valueOf(returnCount));
        for (OrderReturn.ItemsBean returnItem : adapter.activity.returnItems) {
            if (item.getSkuId().equals(returnItem.getSkuId())) {
                returnItem.setRefundCount(returnCount);
            }
        }
    }
}
