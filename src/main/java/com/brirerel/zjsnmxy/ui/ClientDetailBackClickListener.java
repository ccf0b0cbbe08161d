/*
 * Closes the client detail screen when its back control is clicked, returning to the screen that
 * started it.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
        * 返回事件
        */
class ClientDetailBackClickListener implements View.OnClickListener {

    final HJ_ClientDetailActivity detailActivity;

    ClientDetailBackClickListener(HJ_ClientDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        detailActivity.finish();
    }
}
