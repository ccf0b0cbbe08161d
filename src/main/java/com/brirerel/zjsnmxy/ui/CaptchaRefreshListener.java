/*
 * Click handler on the forgot-password screen that swaps in a new session id and reloads the
 * captcha image for it.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;

/**
 * 刷新图片验证码 with a new session id, the same way initViews loads the first one.
 */
class CaptchaRefreshListener implements View.OnClickListener {
    final HJ_ForgetPasswordActivity activity;

    CaptchaRefreshListener(HJ_ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id is stored on the activity first, so the URL below and any later reader of
        // activity.sessionId use the same id.
        activity.sessionId = ViewUtil.getNewGUID();
        // Memory and disk caching are both turned off and a time value is appended, so each tap
        // fetches a new image instead of showing a cached one.
        Glide.with(activity)
                .load(InterfaceUitls.getImageUrl("/Shared/VerificationCode.ashx?sessionId=" + activity.sessionId + "&t=" + ViewUtil.getUTCTimeStr()))
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(activity.ivVerificationCode);
    }
}
