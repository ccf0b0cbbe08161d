/*
 * On a tap, asks MainActivity to show tab 2 through loadLinearLayout, matching the receiver's
 * "two" branch.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: MainTabTwoClickListener
 * Description: 标签二点击事件
 */

class MainTabTwoClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainTabTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadLinearLayout(2);
    }
}
