/*
 * Sets a row's address as the default: it shows the address screen's progress dialog and sends a
 * set-default request with the address id as a string.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Address;
import com.mg.core.net.OperateCode;

class SetDefaultClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final Address address;
    SetDefaultClickListener(AddressAdapter adapter, Address address) {
        super();
        this.adapter=adapter;
        this.address=address;
    }
    @Override
    public void onClick(View v) {

        adapter.activity.showProgressDialog();
        adapter.activity.sendToBackgroud(OperateCode.i_setDefaultAddress,String.valueOf(address.getId()));
    };
}
