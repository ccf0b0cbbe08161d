/*
 * On a click, builds an address dialog over the balance activity's address list and registers two
 * callbacks: one hands a picked address back to the activity, the other opens the address editor.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.view.AddressDialog;

/**
        * 收货人信息
        */
class AddressSelectClickListener implements View.OnClickListener {

    final HJ_BalanceActivity balanceActivity;

    AddressSelectClickListener(HJ_BalanceActivity balanceActivity) {
        this.balanceActivity = balanceActivity;
    }

    @Override
    public void onClick(View v) {
        //注册自定义弹出框
        AddressDialog addressDialog = new AddressDialog(balanceActivity, balanceActivity.addressList);
        addressDialog.registerItemSelectCallBack(new AddressItemSelectCallBack(this));
        addressDialog.registerAddressCallBack(new AddressEditCallBack(this));
        addressDialog.show();
    }
}
