/*
 * Payment success callback for the order detail screen: it shows a success toast, then calls
 * initProducts so the detail page's product list is rebuilt.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;

class DetailPaySuccessCallback implements PayUtils.ISuccessCallBack {

    final HJ_OrderDetailActivity activity;

    DetailPaySuccessCallback(HJ_OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setSuccess() {
        ViewUtil.showToast("支付成功!",false);
        activity.initProducts(); //刷新订单详情页面UI
    }
}
