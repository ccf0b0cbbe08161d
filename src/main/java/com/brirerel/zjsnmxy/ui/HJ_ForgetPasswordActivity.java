/*
 * Resets a forgotten password in two steps. First the user reads a captcha image tied to a random
 * session id to request an SMS code, then submits the new password. receiveRequest handles
 * i_setSMSVerify, which on success locks the phone and captcha inputs and enables btnReset, and
 * i_setForgetPassword, which closes the screen on success. A VerifyCodeTimer blocks btnPhoneCode
 * during a countdown whose end time is kept in UserData, so reopening the screen resumes the
 * remaining wait.
 */
package com.brirerel.zjsnmxy.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

import java.util.Date;

public class HJ_ForgetPasswordActivity extends BaseActivity {

    EditText edtPhone;
    ImageView ivVerificationCode;
    EditText edtVerificationCode;
    EditText edtPhoneCode;
    Button btnPhoneCode;
    EditText edtNewPassword;
    private Button btnReset;

    /**
     * Generated once per screen and embedded in the captcha URL.
     */
    String sessionId;
    VerifyCodeTimer timer;

    /**
     * Plain holder for the phone number, verify code and new password, with getters and setters
     * only.
     */
    public class Forget
    {

        /**
         * tel : string
         * verifyCode : string
         * password : string
         */

        private String tel;
        private String verifyCode;
        private String password;

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.h_forget_password_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("忘记密码");
        mBottombar.setVisibility(View.GONE);

        edtPhone = (EditText) findViewById(R.id.edtPhone);
        ivVerificationCode = (ImageView) findViewById(R.id.ivVerificationCode);
        edtVerificationCode = (EditText) findViewById(R.id.edtVerificationCode);
        edtPhoneCode = (EditText) findViewById(R.id.edtPhoneCode);
        btnPhoneCode = (Button) findViewById(R.id.btnPhoneCode);
        edtNewPassword = (EditText) findViewById(R.id.edtNewPassword);
        btnReset = (Button) findViewById(R.id.btnReset);

        // Reset stays disabled until an SMS code has been sent successfully.
        btnReset.setEnabled(false);
        btnReset.setBackgroundResource(R.drawable.btn_noselect_normal);

        sessionId = ViewUtil.getNewGUID();
        // The changing time parameter, the skipped memory cache and DiskCacheStrategy.NONE make
        // Glide load a fresh image each time instead of a cached one.
        Glide.with(currentActivity)
                .load(InterfaceUitls.getImageUrl("/Shared/VerificationCode.ashx?sessionId=" + sessionId + "&t=" + ViewUtil.getUTCTimeStr()))
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivVerificationCode);

        // A stored end time in the future resumes the countdown for the remaining milliseconds;
        // for example, an end 30,000 ms ahead starts a 30-second timer at once. With no stored
        // time, a 99-second timer is created but not started here. A stored time already past
        // creates no timer.
        if (ViewUtil.isNotEmpty(UserData.getGetYZMDateTime())) {
            long endTime = UserData.getGetYZMDateTime().getTime();
            long currentTime = new Date().getTime();
            if (endTime > currentTime) {
                timer = new VerifyCodeTimer(endTime - currentTime, 1 * 1000);
                timer.start();
            }
        }
        else
            timer = new VerifyCodeTimer(99 * 1000, 1 * 1000);
    }

    @Override
    protected void initEvents() {
        ivVerificationCode.setOnClickListener(new CaptchaRefreshListener(this));
        btnPhoneCode.setOnClickListener(new SendSmsCodeListener(this));
        btnReset.setOnClickListener(new ResetPasswordListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_setSMSVerify:
                if (tMsg.getHttpType().equals("success")) {
                    ViewUtil.showToast("短信验证码已发送!", false);
                    edtPhone.setEnabled(false);
                    edtPhone.setBackgroundResource(R.drawable.btn_white_press);
                    edtVerificationCode.setEnabled(false);
                    edtVerificationCode.setBackgroundResource(R.drawable.btn_white_press);
                    ivVerificationCode.setEnabled(false);
                    btnReset.setEnabled(true);
                    btnReset.setBackgroundResource(R.drawable.btn_orange_select);
                } else {
                    ViewUtil.showToast("短信验证码发送失败,请重试!", false);
                    // Cancelling the countdown and clearing the stored end time let the user ask
                    // for a new code immediately.
                    timer.cancel();
                    UserData.setGetYZMDateTime(null);
                    btnPhoneCode.setText("获取验证码");
                    btnPhoneCode.setEnabled(true);
                    btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
                }
                break;

            case i_setForgetPassword:
                // The reply is judged by comparing getHttpType to the literal "success".
                if (tMsg.getHttpType().equals("success")) {
                    ViewUtil.showToast("密码重置成功!", false);
                    finish();
                } else {
                    ViewUtil.showToast("密码重置失败,请重试!", false);
                }
                break;
        }
    }

    /**
     * Drives btnPhoneCode once per interval. While running, the button is disabled with a
     * seconds-left label; when done, it is re-enabled and the stored end time is cleared.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            UserData.setGetYZMDateTime(null);
            btnPhoneCode.setText("获取验证码");
            btnPhoneCode.setEnabled(true);
            btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnPhoneCode.setEnabled(false);
            // Integer division truncates, so 45,700 ms left shows 45.
            btnPhoneCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            btnPhoneCode.setBackgroundResource(R.drawable.btn_noselect_normal);
        }
    }
}
