/*
 * Passes the address picked in the address dialog straight to the balance activity, reached
 * through the click listener that opened the dialog.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.view.AddressDialog;

class AddressItemSelectCallBack implements AddressDialog.IItemSelectCallBack {

    final AddressSelectClickListener addressClick;

    AddressItemSelectCallBack(AddressSelectClickListener addressClick) {
        this.addressClick = addressClick;
    }

    @Override
    public void setAddress(Address address) {
        addressClick.balanceActivity.setAddressInfo(address);
    }
}
