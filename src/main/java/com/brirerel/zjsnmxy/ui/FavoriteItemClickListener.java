package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Favorite;

/**
 * Class: FavoriteItemClickListener
 * Description: 打开收藏的商品
 */

class FavoriteItemClickListener implements View.OnClickListener {

    final FavoriteListAdapter adapter;
    final Favorite favorite;

    FavoriteItemClickListener(FavoriteListAdapter adapter, Favorite favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    /**
     * A favourite's id is its product's id; it goes to the detail screen as the "ShopID" string.
     */
    @Override
    public void onClick(View view) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(favorite.getId()));
    }
}
