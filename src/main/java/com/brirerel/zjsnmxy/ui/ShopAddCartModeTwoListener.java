/*
 * Opens the add-to-cart screen in mode 2, but only when the shop detail has been loaded.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.utils.ViewUtil;

class ShopAddCartModeTwoListener implements View.OnClickListener {
    final HJ_ShopDetailActivity activity;

    ShopAddCartModeTwoListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtil.isNotEmpty(activity.shopDetail)){
            // The detail goes through a static field set before launch, and 2 is passed as the
            // ISCANOEM extra.
            HJ_AddShoppingCart.shopDetail = activity.shopDetail;
            activity.startCOActivity(HJ_AddShoppingCart.class, HJ_AddShoppingCart.ISCANOEM, 2);
        }
    }
}
