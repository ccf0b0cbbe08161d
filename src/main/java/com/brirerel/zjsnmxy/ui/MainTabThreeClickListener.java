/*
 * On a tap, asks MainActivity to show tab 3 through loadLinearLayout, matching the receiver's
 * "three" branch.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: MainTabThreeClickListener
 * Description: 标签三点击事件
 */

class MainTabThreeClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainTabThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadLinearLayout(3);
    }
}
