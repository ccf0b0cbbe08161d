/*
 * Return-type sheet handler that sets tvReturnType to "零库存退货". The sheet offers this item only
 * when the returns screen's isZeroStockUseable is true.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class ZeroStockReturnListener implements ActionSheetDialog.OnSheetItemClickListener{

    final ReturnTypeClickListener owner;
    ZeroStockReturnListener(ReturnTypeClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(int which) {
        owner.activity.tvReturnType.setText("零库存退货");
    }
}
