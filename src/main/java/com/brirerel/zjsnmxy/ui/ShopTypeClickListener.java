/*
 * Opens an action sheet, with cancelling turned off, of the balance activity's shipping types.
 * Each item shows its name, " ¥" and the amount, for example "快递 ¥10.0". Choosing one passes that
 * ShopType to setDeliveryInfo.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.ShopType;
import com.brirerel.zjsnmxy.view.ActionSheetDialog;

/**
        * 快递方式
        */
class ShopTypeClickListener implements View.OnClickListener {

    final HJ_BalanceActivity balanceActivity;

    ShopTypeClickListener(HJ_BalanceActivity balanceActivity) {
        this.balanceActivity = balanceActivity;
    }

    @Override
    public void onClick(View v) {
        //弹出快递方式
        ActionSheetDialog dialog = new ActionSheetDialog(balanceActivity);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Items appear in shopTypeList order.
        for (final ShopType item : balanceActivity.shopTypeList) {
            dialog.addSheetItem(item.getName() + " ¥" + item.getAmount(), ActionSheetDialog.SheetItemColor.Blue,
                    new ShopTypeSheetItemListener(this, item));
        }
        dialog.show();
    }

}
