/*
 * Registration form. Each captcha refresh loads a new image under a fresh sessionId. The SMS
 * button runs a countdown whose end time is kept in UserData, so reopening the screen resumes it.
 * The store area comes back from the region screen as an activity result. receiveRequest handles
 * case 1, the SMS send, and case 2, the registration, which closes the screen on success.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

import java.util.Date;

/**
 * 注册
 */
public class HJ_RegisterActivity extends BaseActivity {

    EditText edtPhone;
    ImageView ivVerificationCode;
    EditText edtVerificationCode;
    EditText edtPhoneCode;
    Button btnPhoneCode;
    EditText edtName;
    TextView tvStoreArea;
    EditText edtInviteCode;
    private Button btnSubmit;

    /**
     * Holds only the id of the captcha image on screen now; each setRefreshCode call replaces it.
     */
    String sessionId;
    /**
     * Created here only when a saved end time still lies ahead; otherwise it is set outside this
     * class.
     */
    CodeCountDownTimer timer;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_register_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("注册");
        mBottombar.setVisibility(View.GONE);

        edtPhone = (EditText) findViewById(R.id.edtPhone);
        ivVerificationCode = (ImageView) findViewById(R.id.ivVerificationCode);
        edtVerificationCode = (EditText) findViewById(R.id.edtVerificationCode);
        edtPhoneCode = (EditText) findViewById(R.id.edtPhoneCode);
        btnPhoneCode = (Button) findViewById(R.id.btnPhoneCode);
        edtName = (EditText) findViewById(R.id.edtName);
        tvStoreArea = (TextView) findViewById(R.id.tvStoreArea);
        edtInviteCode = (EditText) findViewById(R.id.edtInviteCode);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        setRefreshCode();

        // A countdown still running from an earlier visit goes on from where it is.
        if (ViewUtil.isNotEmpty(UserData.getGetYZMDateTime())) {
            long endTime = UserData.getGetYZMDateTime().getTime();
            long currentTime = new Date().getTime();
            // A past end time starts no timer and is not cleared here. Example: an end 30 000 ms
            // ahead starts a 30 000 ms timer ticking every 1000 ms, so the button resumes near 30
            // seconds.
            if (endTime > currentTime) {
                timer = new CodeCountDownTimer(endTime - currentTime, 1000L);
                timer.start();
            }
        }
    }

    @Override
    protected void initEvents() {
        ivVerificationCode.setOnClickListener(new RegisterRefreshCodeListener(this));
        btnPhoneCode.setOnClickListener(new RegisterSendSmsCodeListener(this));
        tvStoreArea.setOnClickListener(new OpenRegionPageListener(this));
        btnSubmit.setOnClickListener(new RegisterSubmitListener(this));
    }

    /**
     * 刷新图片验证码: every image belongs to a new session id, which the SMS request sends along.
     */
    void setRefreshCode() {
        sessionId = ViewUtil.getNewGUID();
        // Skipping both Glide caches, plus the changing t timestamp in the URL, makes every
        // refresh fetch a new image instead of showing a stored one.
        Glide.with(this)
                .load(InterfaceUitls.getImageUrl("/Shared/VerificationCode.ashx?sessionId=" + sessionId + "&t=" + ViewUtil.getUTCTimeStr()))
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivVerificationCode);
    }

    /**
     * OpenRegionPageListener comes here; the region screen hands the chosen area back as a result.
     */
    @Override
    public void startCOActivity(Class<?> _cls) {
        // Request code 1 is sent, but onActivityResult checks only the result code.
        startActivityForResult(new Intent(this, _cls), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled region pick returns another result code, which leaves the area text as it
        // was.
        if (resultCode == RESULT_OK) {
            tvStoreArea.setText(data.getStringExtra("regionName"));
        }
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (RegisterOpCodeMap.OPERATE_CODE_CASE[tMsg.getOperateCode().ordinal()]) {
            case 1:
                // For this request, the text "success" in getHttpType marks success.
                if (tMsg.getHttpType().equals("success")) {
                    ViewUtil.showToast("短信验证码已发送!", false);
                } else {
                    ViewUtil.showToast("短信验证码发送失败,请重试!", false);
                    // On failure, the countdown stops and the saved end time is cleared. The
                    // button returns to the state onFinish gives it, so the user can ask again at
                    // once.
                    timer.cancel();
                    UserData.setGetYZMDateTime(null);
                    btnPhoneCode.setText("获取验证码");
                    btnPhoneCode.setEnabled(true);
                    btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
                }
                break;

            case 2:
                if (tMsg.getHttpType().equals("success")) {
                    ViewUtil.showToast("注册成功,登录密码已通过短信发送!", false);
                    finish();
                } else {
                    ViewUtil.showToast("注册失败,请重试!", false);
                }
                break;
        }
    }

    /**
     * Each tick drives the button label and state, and the finish restores the button.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The saved end time is cleared so a later visit does not resume a finished countdown.
            UserData.setGetYZMDateTime(null);
            btnPhoneCode.setText("获取验证码");
            btnPhoneCode.setEnabled(true);
            btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnPhoneCode.setEnabled(false);
            // The seconds come from integer division, e.g. 7 800 ms left shows "7秒后重新获取".
            btnPhoneCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            btnPhoneCode.setBackgroundResource(R.drawable.btn_noselect_normal);
        }
    }
}
