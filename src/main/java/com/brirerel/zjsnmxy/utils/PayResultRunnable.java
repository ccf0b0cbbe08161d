package com.brirerel.zjsnmxy.utils;

/**
 * 支付结果: runs on the main thread and calls whichever PayUtils callback is registered by then.
 */
class PayResultRunnable implements Runnable {

    final PayUtils payUtils;
    final boolean paid;

    PayResultRunnable(PayUtils payUtils, boolean paid) {
        this.payUtils = payUtils;
        this.paid = paid;
    }

    @Override
    public void run() {
        if (paid && payUtils.successCallBack != null) {
            payUtils.successCallBack.setSuccess();
        } else if (!paid && payUtils.failCallBack != null) {
            payUtils.failCallBack.setFail();
        }
    }
}
