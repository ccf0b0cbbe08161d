/*
 * Click handler on the agreement screen that sends the user to the registration screen through the
 * activity's startCOActivity helper.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * 协议界面
 */

class BackToRegisterListener implements View.OnClickListener {
    final HJ_RegisterAgreementActivity activity;

    BackToRegisterListener(HJ_RegisterAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCOActivity(HJ_RegisterActivity.class);
    }
}
