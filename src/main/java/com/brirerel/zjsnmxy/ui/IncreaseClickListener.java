/*
 * On the plus tap, raises the add-to-cart amount by one, capped at the current stock. An amount
 * already above stock, for example after the stock changes, drops to stock.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
    final HJ_AddShoppingCart activity;

    IncreaseClickListener(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.amount < activity.stock) {
            activity.amount += 1;
        } else {
            activity.amount = activity.stock;
        }
        activity.edtAmount.setText(String.valueOf(activity.amount));
        activity.setSkusValue();
    }
}
