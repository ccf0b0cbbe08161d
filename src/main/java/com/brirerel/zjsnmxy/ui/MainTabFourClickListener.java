/*
 * On a tap, asks MainActivity to show tab 4 through loadLinearLayout, as ReturnToMainHandler's
 * "four" broadcast does.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: MainTabFourClickListener
 * Description: 标签四点击事件
 */

class MainTabFourClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainTabFourClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadLinearLayout(4);
    }
}
