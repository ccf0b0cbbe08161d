/*
 * On a tap, asks MainActivity to show tab 5 through loadLinearLayout, the same call
 * MainTabReceiver makes for "five".
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: MainTabFiveClickListener
 * Description: 标签五点击事件
 */

class MainTabFiveClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainTabFiveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadLinearLayout(5);
    }
}
