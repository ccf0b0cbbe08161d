package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.mg.core.net.OperateCode;

/**
 * 清空已选区域，重新请求省份列表
 */
class ProvinceResetListener implements View.OnClickListener {
    final HJ_RegionActivity activity;

    ProvinceResetListener(HJ_RegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This must be cleared because RegionItemClickListener appends each chosen name to
        // regionName; without it the new path would begin with the old one.
        activity.regionName="";
        activity.sendToBackgroud(OperateCode.i_getRegion,"province");
    }
}
