/*
 * Click handler for the third tab of the returns list screen; it calls initTabll with index 2.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OrderReturnsTab2Listener implements View.OnClickListener {
    final HJ_OrderReturnsActivity activity;

    OrderReturnsTab2Listener(HJ_OrderReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initTabll(2);
    }
}
