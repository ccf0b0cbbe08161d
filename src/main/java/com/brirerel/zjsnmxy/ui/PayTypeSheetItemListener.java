/*
 * Applies a chosen pay type to the balance screen by setting its icon and its label text.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class PayTypeSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {

    final PayTypeClickListener payTypeClick;
    final HJ_BalanceActivity.PayType payType;

    PayTypeSheetItemListener(PayTypeClickListener payTypeClick, HJ_BalanceActivity.PayType payType) {
        this.payTypeClick = payTypeClick;
        this.payType = payType;
    }

    @Override
    public void onClick(int which) {
        payTypeClick.balanceActivity.ivICO.setImageResource(payType.getIconRes());
        // This label is the text the submit listener compares to choose WeChat Pay, Alipay or
        // offline payment.
        payTypeClick.balanceActivity.tvPay.setText(payType.getLabel());
    }
}
