/*
 * Click handler on the registration screen that asks the activity for a new image code through
 * setRefreshCode.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class RegisterRefreshCodeListener implements View.OnClickListener {
    final HJ_RegisterActivity activity;

    RegisterRefreshCodeListener(HJ_RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setRefreshCode();
    }
}
