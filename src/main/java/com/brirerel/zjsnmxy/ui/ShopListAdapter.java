/*
 * Binds each ShopDetail to a shop-list row. The image is sized to a square half the screen wide
 * and loaded with Glide, the text rows are filled or hidden depending on the name, and a
 * ShopListItemClickListener holding the row's position is attached. That listener reads the item
 * back from this adapter and reaches HJ_ShopListActivity through the activity field.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Class: ShopListAdapter
 */

class ShopListAdapter extends CommonAdapter {

    final HJ_ShopListActivity activity;

    ShopListAdapter(HJ_ShopListActivity activity, Context context, List mData, int mItemLayoutId) {
        super(context, mData, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder,Object item, final int position) {
        bindShopDetail(holder,(ShopDetail) item,position);
    }

    public void bindShopDetail(ViewHolder holder, ShopDetail shopDetail, final int position) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvCode = holder.getView(R.id.tvCode);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvPattern = holder.getView(R.id.tvPattern);
        TextView tvSales = holder.getView(R.id.tvSales);

        // Both sides take half the screen width, so a 1080 px screen gives a 540 x 540 image.
        // Integer division drops the odd pixel, so 1081 also gives 540.
        int width = ViewUtil.getScreenWidth() / 2;

        // The params already on the view are edited and set back, which makes the view lay out
        // again at the square size.
        ViewGroup.LayoutParams param = ivImage.getLayoutParams();
        param.width = width;
        param.height = width;
        ivImage.setLayoutParams(param);

        // The stored image value goes through InterfaceUitls.getImageUrl before loading, and the
        // 0.1 thumbnail shows a low-resolution copy while the full image loads.
        Glide.with(BaseActivity.currentActivity)
                .load(InterfaceUitls.getImageUrl(shopDetail.getImageUrl()))
                .thumbnail(0.1f)
                .into(ivImage);

        // With no name, the title, code, price and sales rows are hidden instead of filled, else
        // shown again for a reused row. The pattern row is never set here.
        if (ViewUtil.isStrEmpty(shopDetail.getName())) {
            tvTitle.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvSales.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvCode.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvSales.setVisibility(View.VISIBLE);
            tvTitle.setText(shopDetail.getName());
            // Values are concatenated as they are, so a price of 99.5 shows as ¥99.5.
            tvCode.setText("编号:" + shopDetail.getCode());
            tvPrice.setText("¥" + shopDetail.getPrice());
            tvSales.setText("销量:" + shopDetail.getSales());
        }

        // Only the position is captured, not the item, so a tap looks up whatever item sits at
        // that position at the time.
        holder.getConvertView().setOnClickListener(new ShopListItemClickListener(this,position));

    }
}
