/*
 * On a tap, asks MainActivity to show tab 1. MainTabReceiver has no branch for 1, so tab 1 is
 * reached here.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: MainTabOneClickListener
 * Description: 标签一点击事件
 */

class MainTabOneClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainTabOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadLinearLayout(1);
    }
}
