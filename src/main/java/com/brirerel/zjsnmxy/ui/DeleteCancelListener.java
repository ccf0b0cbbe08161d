package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener outer;
    DeleteCancelListener(	DeleteAddressClickListener deleteAddressClickListener) {
        super();
        this.outer=deleteAddressClickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel only closes the dialog; no request is sent.
        dialog.cancel();
    }
}
