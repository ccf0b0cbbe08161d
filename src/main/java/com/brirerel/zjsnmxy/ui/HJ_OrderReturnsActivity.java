/*
 * Shows return records in four tabs. initTabll highlights the chosen tab, empties the list at once
 * and requests i_getOrderReturnList with the tab index as a string. The reply, routed through
 * OrderReturnListOpCodeMap, refills refundList from ShopData.getTempRefundList(). initEvents gives
 * each tab its own listener object.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.domain.Refund;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Return records in four tabs: 0 all, then 1 审核中, 2 退货成功, 3 退货失败 (refund status + 1).
 */
public class HJ_OrderReturnsActivity extends BaseActivity {

    /**
     * Index i holds tvTab i, and i is also the tab number sent with the request.
     */
    private TextView[] tvTabs = new TextView[4];

    private List<Refund> refundList = new ArrayList<>();
    private CommonAdapter refundAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_order_returns_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("退货记录");
        mBottombar.setVisibility(View.GONE);

        tvTabs[0] = (TextView) findViewById(R.id.tvTab0);
        tvTabs[1] = (TextView) findViewById(R.id.tvTab1);
        tvTabs[2] = (TextView) findViewById(R.id.tvTab2);
        tvTabs[3] = (TextView) findViewById(R.id.tvTab3);
        ListView lvRefund = (ListView) findViewById(R.id.lvRefund);

        refundAdapter = new RefundListAdapter(this, currentActivity, refundList, R.layout.hj_refund_row);
        lvRefund.setAdapter(refundAdapter);

        // The screen opens on tab 0.
        initTabll(0);
    }

    final void initTabll(int tabIndex) {
        for (int i = 0; i < tvTabs.length; i++) {
            // The selected tab is coloured three_bottom_bg_normal and all the others black.
            tvTabs[i].setTextColor(ViewUtil.getResColor(i == tabIndex ? R.color.three_bottom_bg_normal : R.color.black));
        }
        // The previous tab's rows are removed before the request, so nothing stale shows while the
        // reply is pending.
        refundList.clear();
        refundAdapter.notifyDataSetChanged();
        showProgressDialog();
        sendToBackgroud(OperateCode.i_getOrderReturnList, String.valueOf(tabIndex));
    }

    @Override
    protected void initEvents() {
        tvTabs[0].setOnClickListener(new OrderReturnsTab0Listener(this));
        tvTabs[1].setOnClickListener(new OrderReturnsTab1Listener(this));
        tvTabs[2].setOnClickListener(new OrderReturnsTab2Listener(this));
        tvTabs[3].setOnClickListener(new OrderReturnsTab3Listener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        // Only codes that map to case 1 are handled; the rest are ignored.
        switch (OrderReturnListOpCodeMap.OPERATE_CODE_CASE[tMsg.getOperateCode().ordinal()]) {
            case 1:
                List<Refund> result = ShopData.getTempRefundList();
                // A null or empty result leaves the already cleared list empty and shows a toast.
                if (ViewUtil.isNotEmpty(result) && result.size() != 0) {
                    refundList.clear();
                    refundList.addAll(result);
                    refundAdapter.notifyDataSetChanged();
                } else
                    ViewUtil.showToast("找不到数据!", false);
                break;
        }
    }
}
