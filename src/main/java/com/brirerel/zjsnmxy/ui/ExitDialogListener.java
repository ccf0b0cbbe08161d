/*
 * Closes the dialog and then finishes the add-to-cart activity.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final HJ_AddShoppingCart activity;

    ExitDialogListener(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
