/*
 * Payment failure callback for the order detail screen: it shows a short retry toast and leaves
 * the screen as it is.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;

class DetailPayFailCallback implements PayUtils.IFailCallBack {

    final HJ_OrderDetailActivity activity;

    DetailPayFailCallback(HJ_OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setFail() {
        ViewUtil.showToast("支付失败,请重试!",false);
    }
}
