/*
 * Action-sheet handler that opens the offline-payment screen for a pending payment. It passes the
 * order id as ORDERID and the price as PRICE.
 */
package com.brirerel.zjsnmxy.ui;

import android.os.Bundle;

import com.brirerel.zjsnmxy.utils.MathUtil;
import com.brirerel.zjsnmxy.view.ActionSheetDialog;

import java.math.BigDecimal;

class OfflinePayClickListener implements ActionSheetDialog.OnSheetItemClickListener{

    final PendingPaymentInfo payment;

    OfflinePayClickListener(PendingPaymentInfo payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(int which) {
        Bundle b = new Bundle();
        b.putString("ORDERID", payment.order.getId());
        // PRICE is the payment price rounded to two decimals in half-even mode, then turned into a
        // string.
        b.putString("PRICE", String.valueOf(MathUtil.round(payment.price,2,BigDecimal.ROUND_HALF_EVEN)));
        payment.owner.activity.startCOActivity(HJ_OfflinePayActivity.class,b);
    }
}
