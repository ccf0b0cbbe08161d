/*
 * Tab click handler that reloads the order list on tab index 2, passing true where the pay
 * callbacks pass false.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OrderTabThirdClickListener implements View.OnClickListener {
    final HJ_OrderActivity activity;

    OrderTabThirdClickListener(HJ_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initTabll(true, 2);
    }
}
