/*
 * Opens an action sheet, with cancelling turned off, that lists each pay type in the balance
 * activity's payTypeList by its label. Picking one runs PayTypeSheetItemListener for that pay
 * type.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

/**
        * 付款方式
        */
class PayTypeClickListener implements View.OnClickListener {

    final HJ_BalanceActivity balanceActivity;

    PayTypeClickListener(HJ_BalanceActivity balanceActivity) {
        this.balanceActivity = balanceActivity;
    }

    @Override
    public void onClick(View v) {
        //弹出付款方式
        ActionSheetDialog dialog = new ActionSheetDialog(balanceActivity);
        // builder() runs before any other setup call on the sheet.
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Items appear in payTypeList order, each with its own listener bound to that pay type.
        for (final HJ_BalanceActivity.PayType item : balanceActivity.payTypeList) {
            dialog.addSheetItem(item.getLabel(), ActionSheetDialog.SheetItemColor.Blue,
                    new PayTypeSheetItemListener(this, item));
        }
        dialog.show();
    }
}
