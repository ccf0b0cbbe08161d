/*
 * Delivers background replies to a BaseActivity: for an HttpService.action_send_ui intent it takes
 * the ThreadMessage stored under INTENT_REVICE_UI and passes it to receiveFromService. Intents
 * with another action or without a message are ignored, and the receiver is registered only while
 * the activity is resumed.
 */
package com.mg.core.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mg.core.colog.COLog;
import com.mg.core.net.HttpService;
import com.mg.core.net.ThreadMessage;

/**
 * <p>
 * 功能说明: UiBroadcastReceiver
 * <p>
 */
final class UiBroadcastReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    UiBroadcastReceiver(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {
        String action = intent.getAction();
        if (HttpService.action_send_ui.equals(action)) {
            // Read under INTENT_REVICE_UI, a different key from INTENT_THREAD_MESSAGE, which is
            // used when sending.
            ThreadMessage threadMessage = intent.getParcelableExtra(HttpService.INTENT_REVICE_UI);
            if (null != threadMessage) {
                COLog.d("6:BaseActivity收到广播,准备回调方法");
                activity.receiveFromService(threadMessage);
            }
        }
    }
}
