/*
 * Broadcasts the action "SonActivityToMainActivity" with TYPE "two" through the application
 * context when it handles a message. The message's contents are not read.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mg.core.base.BaseApp;

class TwoBroadcastHandler extends Handler {
    final AddShoppingCartClickListener listener;

    TwoBroadcastHandler(AddShoppingCartClickListener listener) {
        this.listener = listener;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //发送广播通知主界面
        Intent intent = new Intent("SonActivityToMainActivity");
        intent.putExtra("TYPE", "two");
        BaseApp.AppContext.sendBroadcast(intent);
    }
}
