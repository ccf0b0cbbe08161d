/*
 * Reacts to a failed payment with a retry message and clears the balance activity's order, the
 * same clearing used after a successful payment.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;

class PayFailCallBack implements PayUtils.IFailCallBack {

    final HJ_BalanceActivity balanceActivity;

    PayFailCallBack(HJ_BalanceActivity balanceActivity) {
        this.balanceActivity = balanceActivity;
    }

    @Override
    public void setFail() {
        //支付失败
        ViewUtil.showToast("支付失败,请重试!", false);
        balanceActivity.clearOrderAll();
    }
}
