/*
 * Positive-button handler of the close-order dialog. It posts the i_setOrderClose operation with
 * the static tempOrder's id through the detail activity's sendToBackgroud.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

import com.mg.core.net.OperateCode;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener owner;
    CancelOrderConfirmListener(CancelOrderClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.sendToBackgroud(OperateCode.i_setOrderClose,
                HJ_OrderDetailActivity.tempOrder.getId());
    }
}
