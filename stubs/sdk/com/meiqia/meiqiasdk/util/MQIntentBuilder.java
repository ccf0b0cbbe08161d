package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

/**
 * STAND-IN for the customer-chat SDK's intent builder: build() opens ChatStandInActivity, a plain
 * screen with no chat service behind it.
 */
public class MQIntentBuilder {

    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, ChatStandInActivity.class);
    }
}
