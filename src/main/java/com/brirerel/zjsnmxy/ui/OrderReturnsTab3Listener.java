/*
 * Click handler for the fourth tab of the returns list screen; it calls initTabll with index 3.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OrderReturnsTab3Listener implements View.OnClickListener {
    final HJ_OrderReturnsActivity activity;

    OrderReturnsTab3Listener(HJ_OrderReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initTabll(3);
    }
}
