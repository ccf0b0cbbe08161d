/*
 * Asks for confirmation before deleting a row's address, showing a cancel and confirm dialog on
 * BaseActivity.currentActivity. Both dialog listeners get this object, so the confirm path can
 * reach its adapter and address.
 */
package com.brirerel.zjsnmxy.ui;

import android.app.AlertDialog;
import android.view.View;

import com.brirerel.zjsnmxy.domain.Address;
import com.mg.core.base.BaseActivity;

class DeleteAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final Address address;
    DeleteAddressClickListener(AddressAdapter addressAdapter, Address address) {
        super();
        this.adapter=addressAdapter;
        this.address=address;
    }
    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(BaseActivity.currentActivity)
                .setTitle("提示")
                .setMessage("删除该地址吗？")
                .setNegativeButton("取消",	new DeleteCancelListener(this) )
                    .setPositiveButton("确定", new DeleteConfirmListener(this)).show();;
    };
}
