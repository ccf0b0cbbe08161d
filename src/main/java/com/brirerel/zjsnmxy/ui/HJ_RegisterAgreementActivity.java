/*
 * Shows the registration agreement. Its one action, the agree button, goes to
 * BackToRegisterListener. The screen sends no request, so receiveRequest has nothing to do.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;

import com.brirerel.zjsnmxy.R;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 注册协议
 */
public class HJ_RegisterAgreementActivity extends BaseActivity {

    private Button btnAgree;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_register_agreement_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("注册协议");
        mBottombar.setVisibility(View.GONE);

        btnAgree = (Button) findViewById(R.id.btnAgree);
    }

    @Override
    protected void initEvents() {
        btnAgree.setOnClickListener(new BackToRegisterListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
    }
}
