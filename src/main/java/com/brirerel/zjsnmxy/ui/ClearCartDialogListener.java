/*
 * Confirms emptying the cart on the add-to-cart screen. It clears the list, saves it through
 * setShopCartJson, hides the shopping bar and refreshes the list view.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;
import android.view.View;

class ClearCartDialogListener implements DialogInterface.OnClickListener {
    final HJ_AddShoppingCart activity;

    ClearCartDialogListener(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.orderCartList.clear();
        // Runs after clear so what is saved reflects the emptied list.
        activity.setShopCartJson();
        activity.llShopping.setVisibility(View.GONE);
        activity.commonAdapter.notifyDataSetChanged();
    }
}
