/*
 * Shows the service tab. initViews finds the phone, notice and chat views and requests the notice
 * and the service phone in the background, and receiveRequest fills them as replies arrive. A
 * notice reply is recognised by looking up the operate code's ordinal in
 * NoticeOpCodeMap.OPERATE_CODE_CASE, and the notice itself is read from MainData. In initEvents,
 * clicks on the chat area go to ChatClickListener and clicks on the phone view go to
 * PhoneClickListener.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.domain.Notice;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

/**
 * 客服 (tab 3): the notice, the online chat and the service phone.
 */
public class MainThreeActivity extends BaseActivity {

    /**
     * Has default access, unlike the fields below, so other classes in this package can reach it.
     */
    TextView tvPhone;                  //客服电话, 号码在 hint 里
    private TextView tvNoticeTitle;    //公告标题
    private TextView tvNoticeContent;  //公告内容
    private LinearLayout llChat;       //在线客服

    @Override
    protected void initViews() {
        setContentView(R.layout.main_three_activity);
        mTopBar.setVisibility(View.GONE);
        mBottombar.setVisibility(View.GONE);

        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvNoticeTitle = (TextView) findViewById(R.id.tvNoticeTitle);
        tvNoticeContent = (TextView) findViewById(R.id.tvNoticeContent);
        llChat = (LinearLayout) findViewById(R.id.llChat);

        sendToBackgroud(OperateCode.i_getNotice);
        sendToBackgroud(OperateCode.i_getServiceTel);
    }

    @Override
    protected void initEvents() {
        llChat.setOnClickListener(new ChatClickListener(this));
        tvPhone.setOnClickListener(new PhoneClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        // Checked before and apart from the switch, so a service-phone reply is applied whatever
        // the case table maps that code to.
        if (tMsg.getOperateCode() == OperateCode.i_getServiceTel) {
            tvPhone.setHint(MainData.getServiceTel());
        }
        // The enum's ordinal is mapped through the array, and only an entry of 1 loads the notice,
        // so any other mapped value falls through and does nothing.
        switch (NoticeOpCodeMap.OPERATE_CODE_CASE[tMsg.getOperateCode().ordinal()]) {
            case 1:
                Notice notice = MainData.getTempNotice();
                // An empty notice leaves the previous title and content on screen.
                if (ViewUtil.isNotEmpty(notice)) {
                    tvNoticeTitle.setText(notice.getTitle());
                    tvNoticeContent.setText(notice.getContent());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is left to MainActivity, which asks before exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
