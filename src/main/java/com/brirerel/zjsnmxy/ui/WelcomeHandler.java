/*
 * Routes the user after the welcome screen by handling a message. If a username and password are
 * both saved, MainActivity opens; otherwise the login screen opens.
 */
package com.brirerel.zjsnmxy.ui;

import android.os.Handler;
import android.os.Message;

import com.brirerel.zjsnmxy.utils.ViewUtil;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        String username = ViewUtil.getShardPStringByKey(HJ_LoginActivity.USERNAME);
        String password = ViewUtil.getShardPStringByKey(HJ_LoginActivity.PASSWORD);

        // Both must be non-empty. After logout clears PASSWORD, this check sends the user to login
        // even though USERNAME remains.
        if (!ViewUtil.isStrEmpty(username) && !ViewUtil.isStrEmpty(password)) {
            activity.startCOActivity(MainActivity.class);
        } else {
            activity.startCOActivity(HJ_LoginActivity.class);
        }

        // Finishing the welcome activity keeps it out of the back stack whichever screen was
        // opened.
        activity.finish();
    }
}
