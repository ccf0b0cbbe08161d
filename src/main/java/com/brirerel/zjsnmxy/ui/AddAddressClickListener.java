/*
 * Opens the address edit screen to add a new address, clearing the shared static tempAddress
 * before the screen starts.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {

    final HJ_AddressActivity activity;
    AddAddressClickListener(HJ_AddressActivity hj_AddressActivity) {
        super();
        this.activity=hj_AddressActivity;
    }
    @Override
    public void onClick(View v) {
        // A null tempAddress makes SaveAddressClickListener send a create request rather than an
        // update.
        HJ_AddressEditActivity.tempAddress=null;
        activity.startCOActivity(HJ_AddressEditActivity.class);
    };
}
