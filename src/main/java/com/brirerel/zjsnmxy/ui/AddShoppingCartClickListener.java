package com.brirerel.zjsnmxy.ui;

import android.os.Handler;
import android.view.View;

/**
 * Class: AddShoppingCartClickListener
 */

class AddShoppingCartClickListener implements View.OnClickListener {

    final HJ_AddShoppingCart activity;

    AddShoppingCartClickListener(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    /**
     * Saves the cart data before opening the main screen. TwoBroadcastHandler then receives
     * message 1 after 500 ms.
     */
    @Override
    public void onClick(View view) {
        activity.setShopCartJson();
        activity.startCOActivity(MainActivity.class);
        Handler handler = new TwoBroadcastHandler(this);
        handler.sendEmptyMessageDelayed(1, 500);
    }
}
