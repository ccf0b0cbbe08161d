/*
 * Binds each favourite into a list row: the image is loaded with Glide from the URL that
 * InterfaceUitls.getImageUrl builds, and the name and price are written into the row's text views.
 * Each row gets two click listeners that hold this adapter and that row's Favorite. The delete
 * listener reaches the owning HJ_FavoriteActivity through the package-visible activity field, so
 * the field must be set when the adapter is constructed.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Favorite;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Class: FavoriteListAdapter
 */

class FavoriteListAdapter extends CommonAdapter {

    /**
     * Read by FavoriteRemoveClickListener to show the progress dialog and send the removal
     * request.
     */
    final HJ_FavoriteActivity activity;

    FavoriteListAdapter(HJ_FavoriteActivity activity, Context context, List mData, int mItemLayoutId) {
        super(context, mData, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        // Every entry in mData must be a Favorite, or this cast throws ClassCastException.
        bindFavorite(holder, (Favorite) item, position);
    }

    /**
     * The row opens the product; its delete button removes the favourite. Both listeners are
     * replaced on every bind as rows are recycled.
     */
    public void bindFavorite(ViewHolder holder, Favorite favorite, final int position) {
        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);

        // Glide is tied to BaseActivity.currentActivity, not to the adapter's context, and
        // thumbnail(0.1f) shows a tenth-size preview until the full image arrives.
        Glide.with(BaseActivity.currentActivity)
                .load(InterfaceUitls.getImageUrl(favorite.getImageUrl()))
                .thumbnail(0.1f)
                .into(ivImage);
        tvTitle.setText(favorite.getName());
        // The price is appended with no formatting, so a price of 12.5 shows as "¥12.5".
        tvPrice.setText("¥" + favorite.getPrice());

        holder.getConvertView().setOnClickListener(new FavoriteItemClickListener(this, favorite));
        holder.getView(R.id.ivDelete).setOnClickListener(new FavoriteRemoveClickListener(this, favorite));
    }
}
