package com.brirerel.zjsnmxy.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * AddressDialog 的点击: a row hands its address to the select callback, the button asks for the
 * edit screen. The dialog closes first.
 */
class AddressDialogClick implements AdapterView.OnItemClickListener, View.OnClickListener {

    final AddressDialog dialog;

    AddressDialogClick(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        dialog.itemSelectCallBack.setAddress(dialog.addressList.get(position));
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.addressCallBack.setAddressEdit();
    }
}
