/*
 * Shows the name, phone and store name of the client held in the static tempClient. All three are
 * read from the client's AppBean once in initViews. The left top-bar button uses
 * ClientDetailBackClickListener, and the screen sends no requests.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Client;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 客户详情, 客户由 ClientItemClickListener 放在 tempClient 中
 */
public class HJ_ClientDetailActivity extends BaseActivity {

    static Client tempClient;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_client_detail_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("客户详情");
        mBottombar.setVisibility(View.GONE);

        // tempClient must be set before the activity starts. A null client or a null AppBean
        // throws NullPointerException here.
        Client.AppBean app = tempClient.getApp();
        ((TextView) findViewById(R.id.tvName)).setText(app.getName());
        ((TextView) findViewById(R.id.tvPhone)).setText(app.getTel());
        ((TextView) findViewById(R.id.tvStoreName)).setText(app.getStoreName());
    }

    @Override
    protected void initEvents() {
        mTopBar.getBtnLeft().setOnClickListener(new ClientDetailBackClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
    }
}
