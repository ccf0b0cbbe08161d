/*
 * Opens the Meiqia SDK chat screen. MQIntentBuilder builds the intent from the detail activity,
 * which then starts it; no product data is added.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.view.View;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/**
 * Class: ShopDetailChatClickListener
 * Description: 立即沟通按钮点击事件
 */

class ShopDetailChatClickListener implements View.OnClickListener {

    final HJ_ShopDetailActivity activity;

    ShopDetailChatClickListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new MQIntentBuilder(activity).build();
        activity.startActivity(intent);
    }
}
