package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 账户安全: 修改密码
 */
public class HJ_SafeActivity extends BaseActivity {

    EditText edtOldPassword;
    EditText edtNewPassword;
    EditText edtCNewPassword;
    private Button btnSubmit;

    public class PasswordBean
    {

        /**
         * password : string (原密码)
         * newPassword : string
         */

        private String password;
        private String newPassword;

        public void setPassword(String password) {
            this.password = password;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_safe_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("修改密码");
        mBottombar.setVisibility(View.GONE);

        edtOldPassword = (EditText) findViewById(R.id.edtOldPassword);
        edtNewPassword = (EditText) findViewById(R.id.edtNewPassword);
        edtCNewPassword = (EditText) findViewById(R.id.edtCNewPassword);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
    }

    @Override
    protected void initEvents() {
        btnSubmit.setOnClickListener(new ChangePasswordListener(this));
    }

    /**
     * A refused change has already shown the backend's errMsg, and comes here with the outgoing
     * message, so only the success reply is acted on.
     */
    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (PasswordOpCodeMap.OPERATE_CODE_CASE[tMsg.getOperateCode().ordinal()]) {
            case 1:
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    // The stored password is the one the next start signs in with.
                    ViewUtil.setShardPString(HJ_LoginActivity.PASSWORD, edtNewPassword.getText().toString().trim());
                    ViewUtil.showToast("密码修改成功!", false);
                    finish();
                }
                break;
        }
    }
}
