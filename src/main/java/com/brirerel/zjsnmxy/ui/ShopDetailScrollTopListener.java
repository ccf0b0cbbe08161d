/*
 * On a tap, moves the detail activity's svDetail straight back to its top-left corner; scrollTo
 * jumps at once, without animation.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: ShopDetailScrollTopListener
 * Description: 回到顶部
 */

class ShopDetailScrollTopListener implements View.OnClickListener {

    final HJ_ShopDetailActivity activity;

    ShopDetailScrollTopListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.svDetail.scrollTo(0, 0);
    }
}
