/*
 * Opens HJ_ShopTypeActivity from whichever activity is current at tap time; the held MainActivity
 * plays no part in the call.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.mg.core.base.BaseActivity;

/**
 * Class: MainShopTypeClickListener
 * Description: 分类按钮点击事件
 */

class MainShopTypeClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainShopTypeClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        BaseActivity.currentActivity.startCOActivity(HJ_ShopTypeActivity.class);
    }
}
