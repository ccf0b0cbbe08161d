/*
 * Action-sheet handler that starts in-app payment of the detail screen's static tempOrder, passing
 * false where the WeChat item passes true.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class AlipayListener implements ActionSheetDialog.OnSheetItemClickListener{

    final PayMethodClickListener owner;
    AlipayListener(PayMethodClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(int which) {
        owner.activity.setAppPay(HJ_OrderDetailActivity.tempOrder, false);
    }
}
