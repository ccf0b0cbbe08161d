/*
 * Submits the forgot-password form from HJ_ForgetPasswordActivity. Each field is read and trimmed,
 * and a toast is shown on a bad value. When every check passes, the values are wrapped in the
 * activity's inner Forget object, the progress dialog is shown, and the object is sent as JSON
 * under i_setForgetPassword.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Checks phone, phone format, SMS code, then the new password, stopping at the first failure.
 */
class ResetPasswordListener implements View.OnClickListener {
    final HJ_ForgetPasswordActivity activity;

    ResetPasswordListener(HJ_ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tel = activity.edtPhone.getText().toString().trim();
        if (ViewUtil.isStrEmpty(tel)){
            ViewUtil.showToast("请先输入手机号码!", false);
            return;
        }
        if (!ViewUtil.isMobileNO(tel)){
            ViewUtil.showToast("请输入正确的手机号码!", false);
            return;
        }
        String phoneCode = activity.edtPhoneCode.getText().toString().trim();
        if (ViewUtil.isStrEmpty(phoneCode)){
            ViewUtil.showToast("请先输入短信验证码!", false);
            return;
        }
        // Trimmed like the other fields, so leading and trailing spaces are dropped and a password
        // of only spaces counts as empty.
        String password = activity.edtNewPassword.getText().toString().trim();
        if (ViewUtil.isStrEmpty(password)){
            ViewUtil.showToast("请先输入新密码!", false);
            return;
        }

        // Forget is an inner class of the activity, so it needs an enclosing instance, hence
        // activity.new Forget().
        HJ_ForgetPasswordActivity.Forget forget = activity.new Forget();
        forget.setTel(tel);
        forget.setVerifyCode(phoneCode);
        forget.setPassword(password);

        // The progress dialog is shown before the request is queued, so it is already up when the
        // reply comes back.
        activity.showProgressDialog();
        String jsonData = ViewUtil.getObjectToJson(forget);
        activity.sendToBackgroud(OperateCode.i_setForgetPassword, jsonData);
    }
}
