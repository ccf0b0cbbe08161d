/*
 * Shows a return-type action sheet on the returns screen; its items write the chosen type into
 * tvReturnType. Back presses and outside taps do not close the sheet.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class ReturnTypeClickListener implements View.OnClickListener {

    final HJ_OrderDetailReturnsActivity activity;

    ReturnTypeClickListener(HJ_OrderDetailReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity);
        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog
                .addSheetItem("质量问题", ActionSheetDialog.SheetItemColor.Blue,
                        new QualityIssueListener(ReturnTypeClickListener.this));
        // The zero-stock item is added only when the activity's isZeroStockUseable is true;
        // otherwise "质量问题" is the only choice.
        if (activity.isZeroStockUseable) {
            actionSheetDialog.addSheetItem("零库存退货", ActionSheetDialog.SheetItemColor.Blue,
                    new ZeroStockReturnListener(ReturnTypeClickListener.this));
        }
        actionSheetDialog.show();
    }
}
