/*
 * Binds the SKU rows inside one shop of the main cart and wires their plus, minus and delete
 * controls. Each listener gets this adapter, which carries the outer shop position, the order and
 * its subtotal view. It also gets the item's own index, used to address the activity's cart list.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class OrderCartItemAdapter extends CommonAdapter {
    final OrderCartAdapter orderAdapter;
    /**
     * Outer shop row index, distinct from the item index passed to bindCartItem.
     */
    final int position;
    final OrderCartAll order;
    final TextView priceView;

    OrderCartItemAdapter(OrderCartAdapter orderAdapter, Context context, List list, int layoutId, int position, OrderCartAll order, TextView priceView) {
        super(context, list, layoutId);
        this.orderAdapter = orderAdapter;
        this.position = position;
        this.order = order;
        this.priceView = priceView;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item, int position) {
        this.bindCartItem(viewHolder, (OrderCartAll.CartItem) item, position);
    }

    public void bindCartItem(ViewHolder vh, final OrderCartAll.CartItem cartItem, int position) {
        TextView tvName = vh.getView(R.id.tvName);
        TextView tvStock = vh.getView(R.id.tvStock);
        final TextView tvAmount = vh.getView(R.id.tvAmount);
        Button btnReduce = vh.getView(R.id.btnReduce);
        Button btnAdd = vh.getView(R.id.btnAdd);
        ImageView ivDelete = vh.getView(R.id.ivDelete);

        // Prefers the SKU description, with its labels stripped. Example: "颜色分类：红色; 尺码：40" shows
        // as "红色 40". When the description is empty, the SKU name is used.
        String skuName = cartItem.getSkus().getDesc();
        if (ViewUtil.isStrEmpty(skuName)) {
            tvName.setText(cartItem.getSkus().getName());
        } else {
            tvName.setText(skuName.replaceAll("颜色分类：", "").replaceAll("; 尺码：", " "));
        }
        int stock = cartItem.getSkus().getStock();
        // Shows the stock number, which AddClickListener also uses as the upper cap.
        tvStock.setText("库存:" + stock);
        // The count shown is the item's own buyCount, which the plus and minus listeners update in
        // place.
        tvAmount.setText(String.valueOf(cartItem.getBuyCount()));

        //减少数量
        btnReduce.setOnClickListener(new ReduceClickListener(this, cartItem, tvAmount, position));

        //增加数量
        btnAdd.setOnClickListener(new AddClickListener(this, cartItem, tvAmount, position));

        //移除该项
        ivDelete.setOnClickListener(new RemoveClickListener(this, position));
    }
}
