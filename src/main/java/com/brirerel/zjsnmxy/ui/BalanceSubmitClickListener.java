/*
 * Drives the order button in two phases keyed on orderCreatID. While it is empty, a click checks
 * the items, shipping address and shipping type, stores the buyer's message, and sends the order
 * as JSON to the background. Once an ID exists, the same button starts payment, chosen by the
 * label text in tvPay. An ID of "0" counts as a presale order, which clears the order instead of
 * paying.
 */
package com.brirerel.zjsnmxy.ui;

import android.os.Bundle;
import android.view.View;

import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
        * 提交订单
        */
class BalanceSubmitClickListener implements View.OnClickListener {

    final HJ_BalanceActivity balanceActivity;

    BalanceSubmitClickListener(HJ_BalanceActivity balanceActivity) {
        this.balanceActivity = balanceActivity;
    }

    @Override
    public void onClick(View v) {
        // An empty orderCreatID means no order exists yet, so this click submits one.
        if (ViewUtil.isStrEmpty(balanceActivity.orderCreatID)) {
            //判断信息是否都填写
            if (!ViewUtil.isNotEmpty(balanceActivity.shopBuy.getItems())) {
                ViewUtil.showToast("找不到商品信息,请重新提交!", false);
            } else if (balanceActivity.shopBuy.getShippingAddressId() == 0) {
                ViewUtil.showToast("找不到收货人信息,请重新选择!", false);
            } else if (balanceActivity.shopBuy.getShippingTypeId() == 0) {
                ViewUtil.showToast("找不到配送信息,请重新选择!", false);
            } else {
                //取出留言
                String message = balanceActivity.edtRemark.getText().toString().trim();
                //赋值
                balanceActivity.shopBuy.setBuyerMessage(message);

                //等待
                balanceActivity.showProgressDialog();
                //提交订单
                String jsonString = ViewUtil.getObjectToJson(balanceActivity.shopBuy);
                balanceActivity.sendToBackgroud(OperateCode.i_setOrderCreate, jsonString);
            }
        } else if (!balanceActivity.orderCreatID.equals("0")) { //跳转到支付界面
            //跳转支付
            if (balanceActivity.tvPay.getText().toString().equals("微信支付")) { //微信支付
                balanceActivity.setAppPay(true);
            } else if (balanceActivity.tvPay.getText().toString().equals("支付宝")) {//支付宝支付
                balanceActivity.setAppPay(false);
            } else {
                // Any label other than the two app payments opens the offline payment screen with
                // the order ID and sumPrice1 as the amount.
                Bundle data = new Bundle();
                data.putString("ORDERID", balanceActivity.orderCreatID); //订单号
                data.putString("PRICE", String.valueOf(balanceActivity.sumPrice1)); //支付金额
                balanceActivity.startCOActivity(HJ_OfflinePayActivity.class, data);
            }
        } else {  //这个是预售区订单,不需要支付
            ViewUtil.showToast("预售区订单,不需要支付!", false);
            balanceActivity.clearOrderAll();
        }
    }

}
