/*
 * Empties the main cart and blanks its saved "ShopCart" preference. The total is recomputed from
 * the now-empty list before the list view is refreshed.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.utils.ViewUtil;

class ClearCartListener implements View.OnClickListener {
    final MainTwoActivity activity;

    ClearCartListener(MainTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.showToast("进货单已清空!",false);
        activity.orderCartListAll.clear();
        ViewUtil.setShardPString("ShopCart", "");
        activity.initSumPrice();
        activity.cartAdapter.notifyDataSetChanged();
    }
}
