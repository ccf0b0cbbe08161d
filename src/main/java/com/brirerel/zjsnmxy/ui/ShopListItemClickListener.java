/*
 * Opens HJ_ShopDetailActivity for the tapped row and passes the id of the ShopDetail at the stored
 * position as the text extra ShopID, so id 305 is sent as "305".
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.ShopDetail;

/**
 * Class: ShopListItemClickListener
 * Description: Item每一个点击事件
 */

class ShopListItemClickListener implements View.OnClickListener {

    final ShopListAdapter adapter;
    final int position;

    ShopListItemClickListener(ShopListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(((ShopDetail) adapter.getItem(position)).getId()));
    }
}
