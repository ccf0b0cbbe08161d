/*
 * Login-screen click listener that opens HJ_ForgetPasswordActivity through the activity's
 * startCOActivity.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final HJ_LoginActivity activity;

    ForgotPasswordClickListener(HJ_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 忘记密码
        activity.startCOActivity(HJ_ForgetPasswordActivity.class);
    }
}
