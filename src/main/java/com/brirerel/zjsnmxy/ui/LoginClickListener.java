package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Checks user name, then password, stopping at the first empty one; nothing is sent before both
 * are filled.
 */
class LoginClickListener implements View.OnClickListener {
    final HJ_LoginActivity activity;

    LoginClickListener(HJ_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String user = activity.edtUserName.getText().toString().trim();
        if (ViewUtil.isStrEmpty(user)){
            ViewUtil.showToast("请输入用户名!", false);
            return;
        }
        String password = activity.edtPassWord.getText().toString().trim();
        if (ViewUtil.isStrEmpty(password)){
            ViewUtil.showToast("请输入密码!", false);
            return;
        }
        // 清掉上次的用户, a failed reply then leaves it empty and receiveRequest shows 登录失败.
        UserData.setTempUser(null);
        activity.showProgressDialog();
        // Tags go out as tel and password, in that order.
        activity.sendToBackgroud(OperateCode.i_UserLogin, user, password);
    }
}
