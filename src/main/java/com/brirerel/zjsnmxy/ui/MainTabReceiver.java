/*
 * Receives broadcasts with action SonActivityToMainActivity and turns their TYPE extra into a
 * MainActivity tab: "two" through "five" become tabs 2 to 5.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Class: MainTabReceiver
 * Description: 广播跳转不同的tab
 */
class MainTabReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainTabReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //获取到数据
        //判断action是否一致
        if ("SonActivityToMainActivity".equals(intent.getAction())) {
            // Senders must include TYPE, because a missing extra gives null and equals would
            // throw. An unknown value such as "one" matches no branch and changes nothing.
            String TYPE = intent.getStringExtra("TYPE");
            if (TYPE.equals("five")) {
                activity.loadLinearLayout(5);
            } else if (TYPE.equals("four")) {
                activity.loadLinearLayout(4);
            } else if (TYPE.equals("three")) {
                activity.loadLinearLayout(3);
            } else if (TYPE.equals("two")) {
                activity.loadLinearLayout(2);
            }
        }

    }
}
