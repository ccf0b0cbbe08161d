/*
 * Opens the customer chat screen from the intent built by MQIntentBuilder for this activity.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.view.View;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

class ChatClickListener implements View.OnClickListener {
    final MainThreeActivity activity;

    ChatClickListener(MainThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new MQIntentBuilder(activity).build();
        activity.startActivity(intent);
    }
}
