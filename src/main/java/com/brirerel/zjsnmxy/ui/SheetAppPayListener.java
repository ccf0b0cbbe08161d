/*
 * Action-sheet handler that starts in-app payment of the pending payment's order, passing false
 * like the detail screen's Alipay item.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class SheetAppPayListener implements ActionSheetDialog.OnSheetItemClickListener{

    final PendingPaymentInfo payment;

    SheetAppPayListener(PendingPaymentInfo payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(int which) {
        payment.owner.activity.setAppPay(payment.order, false);
    }
}
