/*
 * Handles a click on an order row's pay button. It holds the row's adapter, order and total. On
 * click it builds an ActionSheetDialog on the list activity with two blue items, handled by
 * SheetAppPayListener and OfflinePayClickListener. Each handler receives this object so it can
 * read the order and price.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.view.ActionSheetDialog;

/**
 * An unpaid order of the list and its total. Its pay button opens the sheet: in-app payment or
 * offline payment.
 */
class PendingPaymentInfo implements View.OnClickListener {

    final OrderListAdapter owner;
    final Order order;
    /**
     * The unrounded sum from fillOrderRow, not the two-place figure shown in the row.
     */
    final double price;

    PendingPaymentInfo(OrderListAdapter owner, Order order, double price) {
        this.owner = owner;
        this.order = order;
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(owner.activity);
        // builder() is called on the dialog before any sheet item is added and before show.
        actionSheetDialog.builder();
        actionSheetDialog
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                        new SheetAppPayListener(PendingPaymentInfo.this));
        actionSheetDialog
                .addSheetItem("线下支付", ActionSheetDialog.SheetItemColor.Blue,
                        new OfflinePayClickListener(PendingPaymentInfo.this));
        actionSheetDialog.show();
    }
}
