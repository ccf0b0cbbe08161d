/*
 * Refresh button on the QR code screen: it shows a progress dialog and then requests a new code
 * with i_getNewCode, which sends no payload.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.mg.core.net.OperateCode;

class QRCodeRefreshListener implements View.OnClickListener {
    final HJ_QRCodeActivity activity;

    QRCodeRefreshListener(HJ_QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDialog();
        activity.sendToBackgroud(OperateCode.i_getNewCode);
    }
}
