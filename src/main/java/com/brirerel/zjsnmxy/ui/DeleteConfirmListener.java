package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

import com.mg.core.net.OperateCode;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener outer;

    DeleteConfirmListener(DeleteAddressClickListener deleteAddressClickListener) {
        super();
        this.outer=deleteAddressClickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.adapter.activity.showProgressDialog();
        // Shows the progress dialog, then sends the bound address id as a string to delete it.
        outer.adapter.activity.sendToBackgroud(OperateCode.i_setAddressDelete,String.valueOf(outer.address.getId()));
    }
}
