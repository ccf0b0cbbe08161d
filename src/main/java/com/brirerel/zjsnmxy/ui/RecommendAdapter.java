/*
 * Binds each MainRecommend to a home recommendation cell. The image path is made absolute and
 * loaded with Glide, the name and a "¥"-prefixed price are shown, and a click on the cell opens
 * the product through RecommendClickListener.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.MainRecommend;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Class: RecommendAdapter
 * Description: 首页为你推荐
 */

class RecommendAdapter extends CommonAdapter {

    final MainOneActivity activity;

    RecommendAdapter(MainOneActivity activity, Context context, List mData, int mItemLayoutId) {
        super(context, mData, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        MainRecommend recommend = (MainRecommend) item;
        ImageView ivImage = holder.getView(R.id.ivImage);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvPrice = holder.getView(R.id.tvPrice);

        // thumbnail(0.1f) has Glide load the same image at a tenth of its size first, shown until
        // the full image arrives.
        Glide.with(activity).load(InterfaceUitls.getImageUrl(recommend.getImageUrl())).thumbnail(0.1f).into(ivImage);
        tvTitle.setText(recommend.getName());
        // The price is concatenated as its plain string form, with no rounding or fixed decimals.
        tvPrice.setText("¥" + recommend.getPrice());

        // A new listener is set on each bind, so a recycled cell opens the product it currently
        // shows.
        holder.getConvertView().setOnClickListener(new RecommendClickListener(this, recommend));
    }
}
