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

    /**
     * Every list item must be a ShopDetail, or the cast fails.
     */
    @Override
    public void convert(ViewHolder holder,Object item, final int position) {
        bindShopDetail(holder,(ShopDetail) item,position);
    }

    public void bindShopDetail(ViewHolder holder, ShopDetail shopDetail, final int position) {
        ImageView ivDetail = holder.getView(R.id.ivImage);
        TextView tvDetail = holder.getView(R.id.tvTitle);
        TextView tvDetail3 = holder.getView(R.id.tvCode);
        TextView tvDetail4 = holder.getView(R.id.tvPrice);
        TextView tvDetail5 = holder.getView(R.id.tvPattern);
        TextView tvDetail6 = holder.getView(R.id.tvSales);

        // The image cell is a square half the screen width on each side. For example, a
        // 1080-pixel-wide screen gives 540 × 540.
        int width = ViewUtil.getScreenWidth() / 2;

        ViewGroup.LayoutParams param = ivDetail.getLayoutParams();
        param.width = width;
        param.height = width;
        ivDetail.setLayoutParams(param);

        Glide.with(BaseActivity.currentActivity)
                .load(InterfaceUitls.getImageUrl(shopDetail.getImageUrl()))
                .thumbnail(0.1f)
                .into(ivDetail);

        // With no name, the title, code, price and sales rows are hidden instead of filled, else
        // shown again for a reused row. The pattern row is never set here.
        if (ViewUtil.isStrEmpty(shopDetail.getName())) {
            tvDetail.setVisibility(View.GONE);
            tvDetail3.setVisibility(View.GONE);
            tvDetail4.setVisibility(View.GONE);
            tvDetail6.setVisibility(View.GONE);
        } else {
            tvDetail.setVisibility(View.VISIBLE);
            tvDetail3.setVisibility(View.VISIBLE);
            tvDetail4.setVisibility(View.VISIBLE);
            tvDetail6.setVisibility(View.VISIBLE);
            tvDetail.setText(shopDetail.getName());
            tvDetail3.setText("编号:" + shopDetail.getCode());
            tvDetail4.setText("¥" + shopDetail.getPrice());
            tvDetail6.setText("销量:" + shopDetail.getSales());
        }

        // The listener captures this row's position, so it is replaced on every bind to follow
        // recycled rows.
        holder.getConvertView().setOnClickListener(new ShopListItemClickListener(this,position));

    }
}
