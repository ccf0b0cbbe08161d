/*
 * Binds each Category to a row whose RadioButton shows the category's name and mirrors its select
 * flag. Each row gets a CategoryClickListener holding that category and its position, and the
 * listener reaches HJ_ShopListActivity through this adapter's activity field.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.RadioButton;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Category;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Class: CategoryAdapter
 */

class CategoryAdapter extends CommonAdapter {

    final HJ_ShopListActivity activity;

    CategoryAdapter(HJ_ShopListActivity activity, Context context, List mData, int mItemLayoutId) {
        super(context, mData, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        // Each item is cast to Category, so the list passed in must hold only Category objects or
        // a ClassCastException follows.
        bindCategory(holder,(Category) item,position);
    }

    public void bindCategory(ViewHolder holder, Category category, final int position) {
        RadioButton rbTitle = (RadioButton) holder.getView(R.id.rbTitle);
        // The button is made unclickable so a tap does not toggle it by itself; the row's click
        // listener changes the select flags instead.
        rbTitle.setClickable(false);
        rbTitle.setText(category.getName());
        // Both branches are needed because rows are reused, and a recycled view would otherwise
        // keep the previous category's checked state.
        if (category.getSelect()) {
            rbTitle.setChecked(true);
        } else {
            rbTitle.setChecked(false);
        }
        holder.getConvertView().setOnClickListener(new CategoryClickListener(this,category,position));
    }
}
