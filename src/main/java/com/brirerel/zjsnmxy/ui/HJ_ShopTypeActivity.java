/*
 * Opening the screen requests i_getPattern. The reply's list from MainData is copied into the list
 * the PatternAdapter shows, and the adapter is told to redraw.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.ListView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.domain.Pattern;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类: the pattern list. A click opens that pattern's products (PatternClickListener).
 */
public class HJ_ShopTypeActivity extends BaseActivity {

    private CommonAdapter patternAdapter;
    /**
     * Refilled in place, because PatternAdapter holds this same instance.
     */
    private List<Pattern> patternList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.common_listview_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("商品分类");
        mBottombar.setVisibility(View.GONE);

        ListView lvCommon = (ListView) findViewById(R.id.lvCommon);
        patternAdapter = new PatternAdapter(this, currentActivity, patternList, R.layout.hj_pattern_row);
        lvCommon.setAdapter(patternAdapter);

        showProgressDialog();
        sendToBackgroud(OperateCode.i_getPattern);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getPattern:
                List<Pattern> result = MainData.getTempPatternList();
                // A null result keeps the current rows, so the list is still empty on first load.
                // An empty list clears them.
                if (ViewUtil.isNotEmpty(result)) {
                    patternList.clear();
                    patternList.addAll(result);
                    patternAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
