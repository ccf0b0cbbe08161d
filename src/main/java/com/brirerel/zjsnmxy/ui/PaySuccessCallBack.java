/*
 * Reacts to a successful payment with a toast and clears the balance activity's order through
 * clearOrderAll, as the failure callback also does.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;

class PaySuccessCallBack implements PayUtils.ISuccessCallBack {

    final HJ_BalanceActivity balanceActivity;

    PaySuccessCallBack(HJ_BalanceActivity balanceActivity) {
        this.balanceActivity = balanceActivity;
    }

    @Override
    public void setSuccess() {
        //支付成功
        ViewUtil.showToast("支付成功!", false);
        balanceActivity.clearOrderAll();
    }
}
