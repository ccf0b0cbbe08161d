/*
 * Walks a region tree level by level. It first requests "province", and each case 1 reply replaces
 * the rows in the shared list. A reply with a list that is present but empty means the last region
 * chosen has no children. The screen then returns regionId and regionName to its caller and
 * closes. A tap on tvProvince goes to ProvinceResetListener.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Region;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: 省 → 市 → 区, 选到没有下级的地区时把 regionId 和 regionName 交回打开本页的界面
 */
public class HJ_RegionActivity extends BaseActivity {

    private TextView tvProvince;
    private CommonAdapter regionAdapter;
    /**
     * RegionAdapter holds this same list instance, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<Region> regionList = new ArrayList<>();

    /**
     * This class only reads regionId and regionName, when it hands the result back.
     */
    int regionId;
    String regionName = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_region_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("选择地区");
        mBottombar.setVisibility(View.GONE);

        tvProvince = (TextView) findViewById(R.id.tvProvince);
        ListView lvRegion = (ListView) findViewById(R.id.lvRegion);

        regionAdapter = new RegionAdapter(this, currentActivity, regionList, R.layout.hj_region_row);
        lvRegion.setAdapter(regionAdapter);

        sendToBackgroud(OperateCode.i_getRegion, "province");
    }

    @Override
    protected void initEvents() {
        tvProvince.setOnClickListener(new ProvinceResetListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        switch (RegionOpCodeMap.OPERATE_CODE_CASE[tMsg.getOperateCode().ordinal()]) {
            case 1:
                List<Region> result = UserData.getTempRegionList();
                // A null result matches neither branch, so the current level stays on screen.
                if (ViewUtil.isNotEmpty(result) && result.size() != 0) {
                    regionList.clear();
                    regionList.addAll(result);
                    regionAdapter.notifyDataSetChanged();
                } else if (ViewUtil.isNotEmpty(result)) {
                    // 没有下级地区: 选择完成
                    Intent intent = new Intent();
                    // The int id goes out as a String, e.g. 12 becomes "12", so callers read it
                    // with getStringExtra.
                    intent.putExtra("regionId", String.valueOf(regionId));
                    intent.putExtra("regionName", regionName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
