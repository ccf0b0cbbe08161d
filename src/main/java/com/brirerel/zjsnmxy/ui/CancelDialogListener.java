package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CategoryIconClickListener outer;

    CancelDialogListener(CategoryIconClickListener outer) {
        this.outer = outer;
    }

    /**
     * Only dismisses the dialog. The login state is left as it was.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
