/*
 * Fills each order row from an Order: its id, a status label, the joined product names, the item
 * count and the total, plus a pay button. The count and total are summed over every item of every
 * product. The raw double total is handed to PendingPaymentInfo, and only the displayed text is
 * rounded. Row clicks go to OrderRowClickListener, and both listeners reach HJ_OrderActivity
 * through the activity field.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * One row per order. The pay button shows only for unpaid orders (status 1).
 */
class OrderListAdapter extends CommonAdapter {
    final HJ_OrderActivity activity;

    OrderListAdapter(HJ_OrderActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object obj, int position) {
        fillOrderRow(holder, (Order) obj, position);
    }

    public void fillOrderRow(ViewHolder holder, Order order, int position) {
        TextView tvOrderId = holder.getView(R.id.tvOrderId);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvSumPrice = holder.getView(R.id.tvSumPrice);
        Button btnPay = holder.getView(R.id.btnPay);

        tvOrderId.setText("订单号:" + order.getId());
        // Any status code other than 1, 2, 5 or 6 has no case and keeps the "未知" label.
        String status = "未知";
        switch (order.getStatus()) {
            case 1:
                status = "待付款";
                break;
            case 2:
                status = "待发货";
                break;
            case 5:
                status = "已完成";
                break;
            case 6:
                status = "已关闭";
                break;
        }
        tvStatus.setText(status);

        // Names joined with ",", total = buy count × unit price over every SKU item, as setAppPay counts it.
        String names = "";
        int sumCount = 0;
        double sumPrice = 0d;
        for (Order.ProductsBean product : order.getProducts()) {
            // The first name goes in bare and later ones get a leading comma, so products A then B
            // give "A,B".
            names += names.equals("") ? product.getProductName() : "," + product.getProductName();
            for (Order.ProductsBean.ItemsBean item : product.getItems()) {
                sumCount += item.getBuyCount();
                // For example, items of 2 at 10.5 and 1 at 3.0 give sumCount 3 and sumPrice 24.0.
                sumPrice += item.getBuyCount() * item.getUnitPrice();
            }
        }
        tvName.setText(names);
        // Only the shown text is rounded, to 2 places with ROUND_HALF_EVEN, and sumPrice itself
        // stays unrounded.
        tvSumPrice.setText("共" + sumCount + "件 合计:¥" + MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN));

        // Visibility is set on every bind because rows are recycled, and without the GONE branch a
        // reused row could keep a pay button from an unpaid order.
        btnPay.setVisibility(order.getStatus() == 1 ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden, and it carries the unrounded
        // sumPrice.
        btnPay.setOnClickListener(new PendingPaymentInfo(this, order, sumPrice));

        //订单详情点击事件
        holder.getConvertView().setOnClickListener(new OrderRowClickListener(this, order));
    }
}
