package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CategoryClickListener2 outer;

    CancelDialogListener(CategoryClickListener2 outer) {
        this.outer = outer;
    }

    /**
     * Only dismisses the dialog. The login state is left as it was.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
