/*
 * Toggles the shop's favorite state: it shows a progress dialog and then asks the background for a
 * delete or a create for activity.shopId.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.mg.core.net.OperateCode;

/**
 * 收藏按钮
 */
class FavoriteToggleListener implements View.OnClickListener {
    final HJ_ShopDetailActivity activity;

    FavoriteToggleListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDialog();
        // The current isFavorite flag picks the operation: true sends a delete and false sends a
        // create. The flag itself is not changed here.
        if (activity.isFavorite){
            activity.sendToBackgroud(OperateCode.i_setDeleteFavorit, activity.shopId);
        }else {
            activity.sendToBackgroud(OperateCode.i_setCreateFavorit, activity.shopId);
        }
    }
}
