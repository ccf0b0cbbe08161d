/*
 * Handles the delete button on a favourite row: it shows the owning activity's progress dialog and
 * asks the background worker to change that favourite's state.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Favorite;
import com.mg.core.net.OperateCode;

/**
 * Class: FavoriteRemoveClickListener
 * Description: 取消收藏
 */

class FavoriteRemoveClickListener implements View.OnClickListener {

    final FavoriteListAdapter adapter;
    final Favorite favorite;

    FavoriteRemoveClickListener(FavoriteListAdapter adapter, Favorite favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    /**
     * The reply (i_setFavoriteState) makes the favourites screen reload its list.
     */
    @Override
    public void onClick(View view) {
        adapter.activity.showProgressDialog();
        // The favourite's id travels as a decimal string and is the only argument sent.
        adapter.activity.sendToBackgroud(OperateCode.i_setFavoriteState, String.valueOf(favorite.getId()));
    }
}
