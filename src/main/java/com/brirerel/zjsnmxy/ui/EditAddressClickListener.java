/*
 * Opens the address edit screen for the address of one list row.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Address;

class EditAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final Address address;
    EditAddressClickListener(AddressAdapter addressAdapter, Address address) {
        super();
        this.adapter=addressAdapter;
        this.address=address;
    }
    @Override
    public void onClick(View v) {
        // A non-empty tempAddress makes the editor's save send an update that keeps this address's
        // id.
        HJ_AddressEditActivity.tempAddress=address;
        adapter.activity.startCOActivity(HJ_AddressEditActivity.class);
    };
}
