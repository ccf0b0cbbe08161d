/*
 * Tab click handler that reloads the order list on tab index 1, passing true where the pay
 * callbacks pass false.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OrderTabSecondClickListener implements View.OnClickListener {
    final HJ_OrderActivity activity;

    OrderTabSecondClickListener(HJ_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initTabll(true, 1);
    }
}
