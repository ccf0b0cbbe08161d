/*
 * Click handler for the second tab of the returns list screen; it calls initTabll with index 1.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OrderReturnsTab1Listener implements View.OnClickListener {
    final HJ_OrderReturnsActivity activity;

    OrderReturnsTab1Listener(HJ_OrderReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initTabll(1);
    }
}
