/*
 * Shows the user's invite code and its QR image. Opening the screen shows a progress dialog and
 * requests i_getInviteCode. Each reply ends in receiveRequest, which reads the parsed QRCode from
 * UserData, not from the message. It puts the code into tvCode and loads the image with Glide. The
 * refresh button's listener receives this activity.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;
import com.mg.core.net.OperateCode;

/**
 * 我的邀请码及其二维码
 */
public class HJ_QRCodeActivity extends BaseActivity {

    TextView tvCode;
    ImageView ivQRCode;
    private Button btnRefresh;

    /**
     * 整个回复: {"success":true,"data":{"inviteCode":"...","image":"/img/..."}}
     */
    public static class QRCode {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * The image path arrives relative, so receiveRequest passes it through
         * InterfaceUitls.getImageUrl before loading.
         */
        public static class DataBean {

            private String inviteCode;
            private String image;

            public String getInviteCode() {
                return inviteCode;
            }

            public String getImage() {
                return image;
            }
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_qrcode_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("我的邀请码");
        mBottombar.setVisibility(View.GONE);

        tvCode = (TextView) findViewById(R.id.tvCode);
        ivQRCode = (ImageView) findViewById(R.id.ivQRCode);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);

        showProgressDialog();
        sendToBackgroud(OperateCode.i_getInviteCode);
    }

    @Override
    protected void initEvents() {
        btnRefresh.setOnClickListener(new QRCodeRefreshListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        // The dialog is hidden before any check, so an empty reply still closes it.
        hideProgressDialog();
        // The enum ordinal indexes InviteCodeOpCodeMap's table to give a small case number. Only
        // case 2 changes what happens below.
        int type = InviteCodeOpCodeMap.OPERATE_CODE_CASE[tMsg.getOperateCode().ordinal()];
        QRCode qrCode = UserData.getTempQRCode();
        // If UserData holds no QR code, the screen keeps what it showed before and no toast
        // appears, even for case 2.
        if (ViewUtil.isNotEmpty(qrCode)) {
            tvCode.setText(qrCode.getData().getInviteCode());
            Glide.with(currentActivity)
                    .load(InterfaceUitls.getImageUrl(qrCode.getData().getImage()))
                    .into(ivQRCode);
            if (type == 2) {
                ViewUtil.showToast("邀请码已更新!", false);
            }
        }
    }
}
