package com.brirerel.zjsnmxy.utils;

import android.os.Handler;
import android.os.Looper;

import com.brirerel.paystub.PayStandIn;

/**
 * 支付工具: WeChat Pay and Alipay both go to PayStandIn (stand-in, billing is not rebuilt).
 * The outcome is posted to the main thread, so callbacks registered right after setWXPay/setAliPay
 * still get it: ISuccessCallBack when paid, else IFailCallBack.
 */
public class PayUtils {

    ISuccessCallBack successCallBack;
    IFailCallBack failCallBack;

    /**
     * 微信支付
     */
    public void setWXPay(String orderId, String orderName, String orderDetail, String amount) {
        pay(orderId, amount);
    }

    /**
     * 支付宝支付
     */
    public void setAliPay(String orderId, String orderName, String orderDetail, String amount) {
        pay(orderId, amount);
    }

    private void pay(String orderId, String amount) {
        boolean paid = PayStandIn.pay(orderId, amount);
        new Handler(Looper.getMainLooper()).post(new PayResultRunnable(this, paid));
    }

    public void registerSuccessCallBack(ISuccessCallBack callBack) {
        successCallBack = callBack;
    }

    public void registerFailCallBack(IFailCallBack callBack) {
        failCallBack = callBack;
    }

    public interface ISuccessCallBack {
        void setSuccess();
    }

    public interface IFailCallBack {
        void setFail();
    }
}
