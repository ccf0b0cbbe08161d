/*
 * Requests an SMS verification code during registration. It first checks that the phone field is
 * non-empty and passes isMobileNO, and that the image code is filled in. It then locks the send
 * button, records a timestamp in UserData, and starts a countdown. Finally it posts the phone, the
 * image code and the activity's sessionId as JSON with i_setSMSVerify.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.SMSVerify;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class RegisterSendSmsCodeListener implements View.OnClickListener {
    final HJ_RegisterActivity activity;

    RegisterSendSmsCodeListener(HJ_RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tel = activity.edtPhone.getText().toString().trim();
        if (ViewUtil.isStrEmpty(tel)){
            ViewUtil.showToast("请先输入手机号码!", false);
            return;
        }
        if (!ViewUtil.isMobileNO(tel)) {
            ViewUtil.showToast("请输入正确的手机号码!", false);
            return;
        }
        String verificationCode = activity.edtVerificationCode.getText().toString().trim();
        if (ViewUtil.isStrEmpty(verificationCode)){
            ViewUtil.showToast("请先输入图片验证码!", false);
            return;
        }
        // The button is disabled before the request is sent, so repeated taps can't queue more SMS
        // requests while this one is pending.
        activity.btnPhoneCode.setBackgroundResource(R.drawable.btn_noselect_normal);
        activity.btnPhoneCode.setEnabled(false);
        UserData.setGetYZMDateTime(ViewUtil.AddTimeforNow2());
        // The timer runs for 99000 ms and ticks every 1000 ms, which gives about 99 one-second
        // ticks. It is stored on the activity, and CodeCountDownTimer is an inner class, so it
        // needs the activity instance.
        activity.timer = activity.new CodeCountDownTimer(99000L, 1000L);
        activity.timer.start();

        SMSVerify smsVerify = new SMSVerify();
        smsVerify.setPhone(tel);
        smsVerify.setImageCode(verificationCode);
        smsVerify.setSessionId(activity.sessionId);
        String jsonData = ViewUtil.getObjectToJson(smsVerify);
        activity.showProgressDialog();
        activity.sendToBackgroud(OperateCode.i_setSMSVerify, jsonData);
    }
}
