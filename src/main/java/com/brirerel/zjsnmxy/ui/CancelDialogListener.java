/*
 * Closes the logout confirmation dialog without logging out.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CategoryIconClickListener iconListener;

    CancelDialogListener(CategoryIconClickListener iconListener) {
        this.iconListener = iconListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
