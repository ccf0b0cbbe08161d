/*
 * Adapter for the region picker list; each row shows a region's name.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Region;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class RegionAdapter extends CommonAdapter {
    final HJ_RegionActivity activity;

    RegionAdapter(HJ_RegionActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object obj, int position) {
        Region region = (Region) obj;
        fillRegionRow(holder, region, position);
    }

    public void fillRegionRow(ViewHolder holder, Region region, int position) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(region.getName());
        // A new listener is attached on each bind, so a recycled row always acts on the region now
        // shown in it rather than the one it showed before.
        holder.getConvertView().setOnClickListener(new RegionItemClickListener(this, region));
    }
}
