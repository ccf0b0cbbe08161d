/*
 * Shows a payment-method action sheet on the detail screen with three items: WeChat pay, Alipay
 * and offline pay. Each item's handler keeps this listener so it can reach the detail activity.
 * setCancelable(false) and setCanceledOnTouchOutside(false) stop the back key and outside taps
 * from dismissing the sheet.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class PayMethodClickListener implements View.OnClickListener {

    final HJ_OrderDetailActivity activity;

    PayMethodClickListener(HJ_OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity);
        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog
                .addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue,
                        new WechatPayListener(PayMethodClickListener.this));
        actionSheetDialog
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                        new AlipayListener(PayMethodClickListener.this));
        actionSheetDialog
                .addSheetItem("线下支付", ActionSheetDialog.SheetItemColor.Blue,
                        new OfflinePayItemListener(PayMethodClickListener.this));
        actionSheetDialog.show();
    }
}
