/*
 * Fills each cell for MainFiveActivity with a Category's icon and name and attaches a
 * CategoryIconClickListener bound to that category. The listener is replaced on every bind, so a
 * reused cell acts on the category it currently shows.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Category;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Class: CategoryIconAdapter
 */

class CategoryIconAdapter extends CommonAdapter {

    final MainFiveActivity activity;

    CategoryIconAdapter(MainFiveActivity activity, Context context, List mData, int mItemLayoutId) {
        super(context, mData, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        // The list handed to the constructor must contain only Category objects, since each item
        // is cast before binding.
        bindCategoryIcon(holder,(Category) item,position);
    }

    public void bindCategoryIcon(ViewHolder holder, Category category, final int position) {
        ImageView ivIco = (ImageView) holder.getView(R.id.ivIco);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);

        // The category's id is passed directly to setImageResource, so for these items the id must
        // be a drawable resource id.
        ivIco.setImageResource(category.getId());
        tvTitle.setText(category.getName());

        // 每一个点击事件
        holder.getConvertView().setOnClickListener(new CategoryIconClickListener(this, category));

    }
}
