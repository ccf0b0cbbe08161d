/*
 * On the minus tap, lowers the add-to-cart amount by one, never below zero. It then shows the
 * amount in the field and refreshes the SKU state.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
    final HJ_AddShoppingCart activity;

    DecreaseClickListener(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.amount > 0) {
            activity.amount -= 1;
        } else {
            activity.amount = 0;
        }
        activity.edtAmount.setText(String.valueOf(activity.amount));
        activity.setSkusValue();
    }
}
