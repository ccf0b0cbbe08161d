/*
 * Binds each MainNavigation entry of the home grid to a row. The icon path is made absolute by
 * InterfaceUitls.getImageUrl and loaded with Glide, the name goes in tvTitle, and the whole row
 * gets a NavigationClickListener, which reaches the activity through this adapter.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.MainNavigation;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Class: NavigationAdapter
 * Description: 首页导航栏菜单
 */

class NavigationAdapter extends CommonAdapter {

    /**
     * Used as Glide's lifecycle owner here and, through NavigationClickListener, to start the list
     * screen.
     */
    final MainOneActivity activity;

    NavigationAdapter(MainOneActivity activity, Context context, List mData, int mItemLayoutId) {
        super(context, mData, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        MainNavigation navigation = (MainNavigation) item;
        ImageView ivIco = holder.getView(R.id.ivIco);
        TextView tvTitle = holder.getView(R.id.tvTitle);

        Glide.with(activity).load(InterfaceUitls.getImageUrl(navigation.getImageUrl())).into(ivIco);
        tvTitle.setText(navigation.getName());

        // A new listener is set on every bind, so a recycled row opens the entry it now shows
        // rather than the one it showed before.
        holder.getConvertView().setOnClickListener(new NavigationClickListener(this, navigation));
    }
}
