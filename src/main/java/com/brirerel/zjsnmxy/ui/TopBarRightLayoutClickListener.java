package com.brirerel.zjsnmxy.ui;

import android.view.View;

class TopBarRightLayoutClickListener implements View.OnClickListener {
    final HJ_LoginActivity activity;

    TopBarRightLayoutClickListener(HJ_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The area around the "忘记密码?" button opens the same screen as the button itself.
        activity.startCOActivity(HJ_ForgetPasswordActivity.class);
    }
}
