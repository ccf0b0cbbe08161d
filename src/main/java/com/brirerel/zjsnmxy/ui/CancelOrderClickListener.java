/*
 * Asks the user to confirm closing the order. The dialog's negative button only dismisses it, and
 * the positive button hands off to CancelOrderConfirmListener, which sends the close request.
 */
package com.brirerel.zjsnmxy.ui;

import android.app.AlertDialog;
import android.view.View;

import com.mg.core.base.BaseActivity;

class CancelOrderClickListener implements View.OnClickListener {

    final HJ_OrderDetailActivity activity;

    CancelOrderClickListener(HJ_OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(BaseActivity.currentActivity)
                .setTitle("提示")
                .setMessage("您确定要关闭此订单吗？")
                .setNegativeButton("取消", new CancelOrderDismissListener(this))
                .setPositiveButton("确定", new CancelOrderConfirmListener(this))
                .show();
    }
}
