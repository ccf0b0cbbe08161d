/*
 * Action-sheet handler that starts in-app payment of the detail screen's static tempOrder, passing
 * true where the Alipay item passes false.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class WechatPayListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PayMethodClickListener owner;
    WechatPayListener(PayMethodClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(int which) {
        owner.activity.setAppPay(HJ_OrderDetailActivity.tempOrder, true);
    }
}
