/*
 * Carries out logout once confirmed.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseApp;
import com.mg.core.net.HttpService;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final CategoryIconClickListener iconListener;

    LogoutConfirmListener(CategoryIconClickListener iconListener) {
        this.iconListener = iconListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The saved cookie and password are blanked. Once they are cleared, WelcomeHandler finds
        // no password and sends the next launch to the login screen.
        ViewUtil.setShardPString("Cookie", "");
        ViewUtil.setShardPString("PASSWORD", "");
        // Stops HttpService through the activity that owns the icon adapter, then exits the app
        // through BaseApp.
        Intent intent = new Intent(BaseApp.AppContext, HttpService.class);
        iconListener.adapter.activity.stopService(intent);
        BaseApp.getInstance().exit();
    }
}
