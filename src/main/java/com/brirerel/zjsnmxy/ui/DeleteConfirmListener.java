/*
 * Confirms a delete: shows the address screen's progress dialog and sends a delete request with
 * the address id as a string, reaching the activity through the click listener's adapter.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

import com.mg.core.net.OperateCode;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener deleteClick;

    DeleteConfirmListener(DeleteAddressClickListener deleteAddressClickListener) {
        super();
        this.deleteClick=deleteAddressClickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteClick.adapter.activity.showProgressDialog();
        deleteClick.adapter.activity.sendToBackgroud(OperateCode.i_setAddressDelete,String.valueOf(deleteClick.address.getId()));
    }
}
