/*
 * Runs checkout checks on the cart before opening the balance screen. Each shop must reach its own
 * minimum, and the whole order must reach the minimum from MainData.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.utils.ViewUtil;

class CheckoutClickListener implements View.OnClickListener {
    final MainTwoActivity activity;

    CheckoutClickListener(MainTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.orderCartListAll.size() > 0) {

            int sumBuyCount = 0;
            for (OrderCartAll cartAll : activity.orderCartListAll) {
                int buyCount = 0;
                for (OrderCartAll.CartItem item : cartAll.getItems()) {
                    // Example: a shop with minimum 10 and items of 4 and 3 sums to 7, so the toast
                    // names that shop and checkout stops.
                    buyCount += item.getBuyCount();
                }
                sumBuyCount += buyCount;
                // The first shop below its minimum ends the check, so later shops are not counted.
                if (buyCount < cartAll.getMinBuyCount()) {
                    ViewUtil.showToast("[" + cartAll.getName() + "] " + cartAll.getMinBuyCount() + "双起批,请再添加购买数量!",false);
                    return;
                }
            }
            if (sumBuyCount < MainData.getMinOrderBuyCount()) {
                ViewUtil.showToast("每个订单至少需要" + MainData.getMinOrderBuyCount() + "双起",false);
                return;
            }

            // The list is handed over through a static field before the activity starts, so the
            // new screen can read it on creation.
            HJ_BalanceActivity.orderCartListAll = activity.orderCartListAll;
            activity.startCOActivity(HJ_BalanceActivity.class);
        } else {
            // An empty cart only shows a toast.
            ViewUtil.showToast("进货单没有商品!",false);
        }
    }
}
