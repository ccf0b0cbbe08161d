/*
 * Handles the cancel button of the delete dialog by cancelling the dialog, so no delete request is
 * sent.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener deleteClick;
    DeleteCancelListener(	DeleteAddressClickListener deleteAddressClickListener) {
        super();
        this.deleteClick=deleteAddressClickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
