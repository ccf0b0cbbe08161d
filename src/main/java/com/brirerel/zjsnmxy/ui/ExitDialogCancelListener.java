/*
 * Closes the dialog through cancel(), which unlike dismiss() also fires a cancel listener set on
 * the dialog; nothing else happens.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;

/**
 * Class: ExitDialogCancelListener
 * Description: 弹窗取消事件
 */

class ExitDialogCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
