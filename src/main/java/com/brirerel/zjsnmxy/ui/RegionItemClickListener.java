/*
 * Handles a tap on a region row by drilling down one level in the region picker.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Region;
import com.mg.core.net.OperateCode;

class RegionItemClickListener implements View.OnClickListener {
    final RegionAdapter adapter;
    final Region region;

    RegionItemClickListener(RegionAdapter adapter, Region region) {
        this.adapter = adapter;
        this.region = region;
    }

    /**
     * 选中区域后，追加区域名并请求其下级区域
     */
    @Override
    public void onClick(View v) {
        adapter.activity.regionId = region.getId();
        adapter.activity.regionName += region.getName();
        // The request key is the numeric id as a string, for example id 310 becomes "310".
        // ProvinceResetListener sends the literal "province" instead.
        adapter.activity.sendToBackgroud(OperateCode.i_getRegion,String.valueOf(adapter.activity.regionId));
    }
}
