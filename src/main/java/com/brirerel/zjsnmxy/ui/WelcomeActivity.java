/*
 * Shows a bare welcome layout with the top and bottom bars hidden. It then posts message 1 to a
 * WelcomeHandler with a one-second delay, and the handler takes over from there.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.R;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.welcome_activity);
        mTopBar.setVisibility(View.GONE);
        mBottombar.setVisibility(View.GONE);
        startMainActivity();
    }

    private void startMainActivity() {
        new WelcomeHandler(this).sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
    }

}
