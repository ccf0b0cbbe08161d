/*
 * Negative-button handler of the close-order dialog; it only cancels the dialog and sends no
 * request.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

class CancelOrderDismissListener implements DialogInterface.OnClickListener{
    final CancelOrderClickListener owner;
    CancelOrderDismissListener(CancelOrderClickListener owner){
        this.owner=owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
