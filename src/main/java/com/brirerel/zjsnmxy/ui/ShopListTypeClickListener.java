/*
 * Opens HJ_ShopTypeActivity and then finishes the current list activity, so pressing back from the
 * type screen does not return to this list.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: ShopListTypeClickListener
 * Description: 分类按钮点击事件
 */

class ShopListTypeClickListener implements View.OnClickListener {

    final HJ_ShopListActivity activity;

    ShopListTypeClickListener(HJ_ShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startCOActivity(HJ_ShopTypeActivity.class);
        activity.finish();
    }
}
