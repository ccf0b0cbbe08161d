/*
 * Detail-screen action-sheet handler that opens the offline-payment screen. It passes the static
 * tempOrder's id as ORDERID and the activity's sumPriceStr as PRICE, with no rounding done here.
 */
package com.brirerel.zjsnmxy.ui;

import android.os.Bundle;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class OfflinePayItemListener implements ActionSheetDialog.OnSheetItemClickListener{

    final PayMethodClickListener owner;
    OfflinePayItemListener(PayMethodClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(int which) {
        Bundle b = new Bundle();
        b.putString("ORDERID", HJ_OrderDetailActivity.tempOrder.getId());
        b.putString("PRICE",owner.activity.sumPriceStr);
        owner.activity.startCOActivity(HJ_OfflinePayActivity.class,b);
    }
}
