/*
 * Opens the address edit screen from the address dialog, launched for a result from the balance
 * activity that the listener passed in belongs to.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;

import com.brirerel.zjsnmxy.view.AddressDialog;

class AddressEditCallBack implements AddressDialog.IAddressCallBack {

    final AddressSelectClickListener addressClick;

    AddressEditCallBack(AddressSelectClickListener addressClick) {
        this.addressClick = addressClick;
    }

    @Override
    public void setAddressEdit() {
        //地址编辑
        Intent intent = new Intent(addressClick.balanceActivity, HJ_AddressEditActivity.class);
        intent.putExtra("ISBALANCE", true);
        // Request code 1 comes back to the balance activity's onActivityResult when the edit
        // screen finishes.
        addressClick.balanceActivity.startActivityForResult(intent, 1);
    }
}
