/*
 * Click handler for the first tab of the returns list screen; it calls initTabll with index 0.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OrderReturnsTab0Listener implements View.OnClickListener {
    final HJ_OrderReturnsActivity activity;

    OrderReturnsTab0Listener(HJ_OrderReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initTabll(0);
    }
}
