/*
 * Payment success callback for the order list: it shows a success toast and reloads the selected
 * tab through initTabll, passing false and the activity's tabIndex.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;

class OrderPaySuccessCallback implements PayUtils.ISuccessCallBack{

    final HJ_OrderActivity activity;

    OrderPaySuccessCallback(HJ_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setSuccess() {
        ViewUtil.showToast("支付成功!",false);
        activity.initTabll(false,activity.tabIndex);
    }
}
