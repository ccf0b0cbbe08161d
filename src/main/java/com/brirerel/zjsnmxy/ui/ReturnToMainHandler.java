/*
 * Broadcasts action SonActivityToMainActivity with TYPE "four" through the application context
 * whenever a message arrives; MainTabReceiver maps this to tab 4.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mg.core.base.BaseApp;

/**
 * Class: ReturnToMainHandler
 * Description: 通知首页切换到标签四
 */

class ReturnToMainHandler extends Handler {

    final PatternClickListener listener;

    ReturnToMainHandler(PatternClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message's what is not checked, so any message delivered here sends the broadcast.
        super.handleMessage(msg);
        Intent intent = new Intent("SonActivityToMainActivity");
        //设置标致
        intent.putExtra("TYPE", "four");
        //发送广播
        BaseApp.AppContext.sendBroadcast(intent);
    }
}
