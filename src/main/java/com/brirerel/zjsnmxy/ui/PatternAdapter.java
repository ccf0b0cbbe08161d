/*
 * Shows each Pattern's name in a row of HJ_ShopTypeActivity's list and attaches a
 * PatternClickListener bound to that pattern. The listener reaches the activity through this
 * adapter's activity field.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Pattern;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Class: PatternAdapter
 */

class PatternAdapter extends CommonAdapter {

    final HJ_ShopTypeActivity activity;

    PatternAdapter(HJ_ShopTypeActivity activity, Context context, List mData, int mItemLayoutId) {
        super(context, mData, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        bindPattern(holder,(Pattern) item,position);
    }

    public void bindPattern(ViewHolder holder, Pattern pattern, final int position) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(pattern.getName());
        // A new listener is set on every bind, so a reused row stops acting on its old pattern and
        // acts on the one now shown.
        holder.getConvertView().setOnClickListener(new PatternClickListener(this,pattern));
    }
}
