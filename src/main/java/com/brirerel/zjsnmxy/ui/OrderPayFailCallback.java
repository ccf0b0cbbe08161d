/*
 * Payment failure callback for the order list: it shows a retry toast and reloads the current tab
 * through initTabll(false, tabIndex).
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;

class OrderPayFailCallback implements PayUtils.IFailCallBack{

    final HJ_OrderActivity activity;

    OrderPayFailCallback(HJ_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setFail() {
        ViewUtil.showToast("支付失败,请重试!",false);
        activity.initTabll(false,activity.tabIndex);
    }
}
