/*
 * List adapter for the returns screen; each refund becomes one row. The row shows the order id,
 * the date (the first ten characters of createDate), the seller's reply or a "无" placeholder, and
 * a status label. Each bind gives the row's nested grid a new RefundItemAdapter built from
 * refund.getItems(), so the grid always lists the items of the refund currently bound to that row.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Refund;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class RefundListAdapter extends CommonAdapter {
    final HJ_OrderReturnsActivity activity;

    RefundListAdapter(HJ_OrderReturnsActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object obj, int position) {
        Refund refund = (Refund) obj;
        fillRefundRow(holder, refund, position);
    }

    public void fillRefundRow(ViewHolder holder, Refund refund, int position) {
        TextView tvOrderId = holder.getView(R.id.tvOrderId);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        MyGridView gvItems = holder.getView(R.id.gvItems);
        TextView tvCreatDate = holder.getView(R.id.tvCreatDate);
        TextView tvReply = holder.getView(R.id.tvReply);

        String orderId = refund.getOrderId();
        // An empty orderId or createDate empties that view, so a reused row shows no previous
        // refund's text. The reply is always set.
        if (!ViewUtil.isStrEmpty(orderId)){
            tvOrderId.setText("订单号:"+orderId);
        }else {
            tvOrderId.setText("");
        }
        String createDate = refund.getCreateDate();
        if (!ViewUtil.isStrEmpty(createDate)){
            // substring(0,10) keeps the first ten characters, so a non-empty createDate must be at
            // least 10 characters long; a shorter one throws StringIndexOutOfBoundsException.
            tvCreatDate.setText("提交时间:"+createDate.substring(0,10));
        }else {
            tvCreatDate.setText("");
        }
        String reply = refund.getStatusReply();
        if (!ViewUtil.isStrEmpty(reply)){
            tvReply.setText("商家回复:"+reply);
        }else {
            tvReply.setText("商家回复:无");
        }
        // Status 0 shows "审核中", 1 shows "退货成功" and 2 shows "退货失败". Any other value keeps the "未知"
        // default.
        String status = "未知";
        switch (refund.getStatus()){
            case 0:
                status = "审核中";
                break;
            case 1:
                status = "退货成功";
                break;
            case 2:
                status = "退货失败";
                break;
        }
        tvStatus.setText(status);

        // The grid's context is BaseActivity.currentActivity rather than this adapter's context,
        // and a new child adapter is built on each bind.
        gvItems.setAdapter(new RefundItemAdapter(this, BaseActivity.currentActivity, refund.getItems(), R.layout.hj_refund_son_row));
    }
}
