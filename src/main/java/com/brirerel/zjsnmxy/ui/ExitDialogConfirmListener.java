/*
 * When the dialog button is pressed, stops HttpService through the given activity, then calls
 * exit() on the BaseApp instance.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.mg.core.base.BaseApp;
import com.mg.core.net.HttpService;

/**
 * Class: ExitDialogConfirmListener
 * Description: 弹窗确定事件
 */

class ExitDialogConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitDialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The intent is built from the application context, so it names the service the same way
        // whichever screen shows the dialog.
        Intent stopService = new Intent(BaseApp.AppContext, HttpService.class);
        activity.stopService(stopService);
        BaseApp.getInstance().exit();
    }
}
