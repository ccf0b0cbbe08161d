/*
 * Builds and submits a return request from the order-return form. It checks that the refund
 * account and account remark are filled in, keeps only the items with a nonzero refund count, and
 * stops with a toast at the first failed check. It then fills an OrderReturn with the form values
 * and the order and product ids, serializes it to JSON, and sends it as i_setOrderReturn while a
 * progress dialog shows.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.OrderReturn;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

import java.util.ArrayList;
import java.util.List;

class OrderReturnSubmitListener implements View.OnClickListener {
    final HJ_OrderDetailReturnsActivity activity;

    OrderReturnSubmitListener(HJ_OrderDetailReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String accountName = activity.edtAccount.getText().toString().trim();
        if (ViewUtil.isStrEmpty(accountName)){
            ViewUtil.showToast("请先输入退款账号!", false);
            return;
        }
        String accountRemark = activity.edtAccountRemark.getText().toString().trim();
        if (ViewUtil.isStrEmpty(accountRemark)){
            ViewUtil.showToast("请先输入账号备注!", false);
            return;
        }
        // Items with refundCount 0 are left out. For example, counts of 0, 2 and 0 send only the
        // middle item, and counts of all 0 trigger the toast below.
        List<OrderReturn.ItemsBean> postList = new ArrayList<OrderReturn.ItemsBean>();
        for (OrderReturn.ItemsBean item:activity.returnItems){
            if (item.getRefundCount()!=0){
                postList.add(item);
            }
        }
        if (postList.size()==0){
            ViewUtil.showToast("请先选择退货数!", false);
            return;
        }

        OrderReturn orderReturn = new OrderReturn();
        orderReturn.setAccountName(accountName);
        orderReturn.setAccountRemark(accountRemark);
        orderReturn.setOrderId(activity.orderId);
        // The product id comes from the static tempProducts field rather than from the activity
        // instance, so that field must be set before this screen is used.
        orderReturn.setProductId(HJ_OrderDetailReturnsActivity.tempProducts.getProductId());
        // Only the exact label "质量问题" maps to type 0; any other text, including an empty label,
        // maps to 1.
        if (activity.tvReturnType.getText().toString().equals("质量问题")){
            orderReturn.setType(0);
        }else {
            orderReturn.setType(1);
        }
        // The remark is neither trimmed nor required, so it may be empty.
        orderReturn.setRemark(activity.edtRemark.getText().toString());
        orderReturn.setItems(postList);

        activity.showProgressDialog();
        String jsonOrder = ViewUtil.getObjectToJson(orderReturn);
        activity.sendToBackgroud(OperateCode.i_setOrderReturn, jsonOrder);
    }
}
