/*
 * On the login screen, opens HJ_RegisterAgreementActivity with no extras through startCOActivity.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final HJ_LoginActivity activity;

    RegisterClickListener(HJ_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 注册前先看协议
        activity.startCOActivity(HJ_RegisterAgreementActivity.class);
    }
}
