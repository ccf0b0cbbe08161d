/*
 * Login screen whose fields are prefilled from shared-preference values saved by an earlier
 * successful login, or with test values in debug mode when none are saved. Clicks go to listener
 * objects given this activity. receiveRequest handles i_UserLogin by checking UserData for a user,
 * saving the credentials, opening MainActivity and finishing.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

public class HJ_LoginActivity extends BaseActivity {

    /**
     * Shared-preference keys for the remembered name and password.
     */
    public static final String USERNAME = "USERNAME";

    public static final String PASSWORD = "PASSWORD";

    private Button btnRegister;

    private Button btnLogin;

    EditText edtUserName;
    EditText edtPassWord;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_login_activity);
        mTopBar.setVisibility(View.VISIBLE);
        // Hides the top bar's left area and reuses its right button as the forgot-password entry.
        this.mTopBar.getRlLeft().setVisibility(View.GONE);
        this.mTopBar.getBtnRight().setVisibility(View.VISIBLE);
        this.mTopBar.getBtnRight().setText("忘记密码?");
        this.mTopBar.getBtnRight().setTextColor(ViewUtil.getResColor(R.color.white));

        mTopBar.SetTvName("请登录");
        mBottombar.setVisibility(View.GONE);

        btnRegister = (Button) findViewById(R.id.btnRegister);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        edtUserName = (EditText) findViewById(R.id.edtUserName);
        edtPassWord = (EditText) findViewById(R.id.edtPassWord);

        String tempUserName = ViewUtil.getShardPStringByKey(USERNAME);
        // Test values are filled only when no name is saved and debug mode is on; a saved name
        // always wins.
        if (ViewUtil.isStrEmpty(tempUserName))
        {
            if (ViewUtil.getIsDebug())
            {
                edtUserName.setText("13800000000");
                edtPassWord.setText("TEST_PASSWORD");
                ViewUtil.showToast("测试模式!",false);
            }
        }
        else
        {
            String tempPassword = ViewUtil.getShardPStringByKey(PASSWORD);
            edtUserName.setText(tempUserName);
            edtPassWord.setText(tempPassword);
        }
    }

    @Override
    protected void initEvents() {
        btnLogin.setOnClickListener(new LoginClickListener(this));

        btnRegister.setOnClickListener(new RegisterClickListener(this));

        this.mTopBar.getRlRight().setOnClickListener(new TopBarRightLayoutClickListener(this));

        mTopBar.getBtnRight().setOnClickListener(new ForgotPasswordClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_UserLogin:
                // Success is judged by UserData holding a user after the reply, not by the message
                // itself.
                if(ViewUtil.isNotEmpty(UserData.getTempUser()))
                {
                    ViewUtil.showToast("登录成功!", false);
                    // Index 0 of the message's string list is stored as the name and index 1 as
                    // the password; fewer than two entries would throw IndexOutOfBoundsException.
                    ViewUtil.setShardPString(USERNAME, tMsg.getListString().get(0));
                    ViewUtil.setShardPString(PASSWORD, tMsg.getListString().get(1));
                    startCOActivity(MainActivity.class);
                    finish();
                }
                else
                    ViewUtil.showToast("登录失败!", false);
                break;

            default:
                break;

        }
    }
}
