/*
 * Validates the change-password form on the security screen and, if every check passes, sends the
 * old and new password to the background as JSON. Each failed check shows a toast and returns
 * before any request is made. The checks run in order: old password, new password, the new
 * password's length, then the confirmation.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.google.gson.Gson;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class ChangePasswordListener implements View.OnClickListener {
    final HJ_SafeActivity activity;

    ChangePasswordListener(HJ_SafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPassword = activity.edtOldPassword.getText().toString().trim();
        if (ViewUtil.isStrEmpty(oldPassword)){
            ViewUtil.showToast("请先输入原密码!", false);
            return;
        }
        String newPassword = activity.edtNewPassword.getText().toString().trim();
        if (ViewUtil.isStrEmpty(newPassword)){
            ViewUtil.showToast("请先输入新密码!", false);
            return;
        }
        // Length is counted after trim, so leading and trailing spaces don't count; 4 characters
        // is rejected, while 5 and 20 are accepted.
        if (newPassword.length() < 5 || newPassword.length() > 20) {
            ViewUtil.showToast("密码为5至20位, 不能包含空白字符", false);
            return;
        }
        String confirmPassword = activity.edtCNewPassword.getText().toString().trim();
        if (ViewUtil.isStrEmpty(confirmPassword)){
            ViewUtil.showToast("请先再次输入新密码!", false);
            return;
        }
        // Both values are trimmed, so "abcde " and "abcde" count as a match.
        if (!newPassword.equals(confirmPassword)){
            ViewUtil.showToast("两次新密码输入不一致,请检查!", false);
            return;
        }

        Gson gson = new Gson();
        // PasswordBean is an inner class of HJ_SafeActivity, so it must be created through an
        // activity instance.
        HJ_SafeActivity.PasswordBean postPasswordBean = activity.new PasswordBean();
        postPasswordBean.setPassword(oldPassword);
        postPasswordBean.setNewPassword(newPassword);

        String postPasswordJson = gson.toJson(postPasswordBean);
        // The progress dialog is shown before the request is queued; the response handling
        // elsewhere is expected to dismiss it.
        activity.showProgressDialog();
        activity.sendToBackgroud(OperateCode.i_setPassword, postPasswordJson);
    }
}
