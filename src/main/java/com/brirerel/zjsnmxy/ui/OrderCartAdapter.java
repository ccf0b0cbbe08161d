/*
 * Binds each shop row of the main cart: name, code, OEM and preview-only badges, and image. It
 * computes the shop's discounted subtotal and stores it on the activity's list entry at that row.
 * A tap on the row opens the shop's detail page. The row's inner grid gets an OrderCartItemAdapter
 * carrying this row's position, order and subtotal view. The item listeners use these to update
 * counts, subtotal and totals.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class OrderCartAdapter extends CommonAdapter<OrderCartAll> {
    final MainTwoActivity activity;

    OrderCartAdapter(MainTwoActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder viewHolder, OrderCartAll order, int position) {
        // Only delegates to bindOrder, so all binding logic sits in one method.
        bindOrder(viewHolder, order, position);

    }

    public void bindOrder(ViewHolder vh, final OrderCartAll orderCart, final int position) {
        ImageView ivIco = vh.getView(R.id.ivIco);
        TextView tvName = vh.getView(R.id.tvName);
        TextView tvCode = vh.getView(R.id.tvCode);
        final TextView orderPriceSumView = vh.getView(R.id.tvPrice);
        MyGridView gvShopCart = vh.getView(R.id.gvShopCart);

        TextView tvIsCanOem = vh.getView(R.id.tvIsCanOeme);
        TextView tvIsPreviewOnly = vh.getView(R.id.tvIsPreviewOnly);

        String name = orderCart.getName();
        // Empty values set blank text instead of being skipped, so the view keeps no text from an
        // earlier bind.
        if (!ViewUtil.isStrEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }

        final String itemsCode = orderCart.getCode();
        if (!ViewUtil.isStrEmpty(itemsCode)) {
            tvCode.setText("编号:" + itemsCode);
        } else {
            tvCode.setText("");
        }

        // Both badges set visibility in both branches for the same reason.
        if (orderCart.isOem()) {
            tvIsCanOem.setVisibility(View.VISIBLE);
        } else {
            tvIsCanOem.setVisibility(View.GONE);
        }

        if (orderCart.isPreviewOnly()) {
            tvIsPreviewOnly.setVisibility(View.VISIBLE);
        } else {
            tvIsPreviewOnly.setVisibility(View.GONE);
        }

        // thumbnail(0.1f) shows a tenth-size version first while the full image from
        // InterfaceUitls.getImageUrl loads.
        Glide.with(BaseActivity.currentActivity).load(InterfaceUitls
                .getImageUrl(orderCart.getImageUrl())).thumbnail(0.1f).into(ivIco);

        //购物车总计
        double sum = activity.setPreferentialSumPrice(orderCart, orderPriceSumView);
        activity.orderCartListAll.get(position).setSumPrice(sum);

        // The row click sends the order's id to the shop detail screen.
        vh.getConvertView().setOnClickListener(new ShopClickListener(this, orderCart));

        //赋值给GridView
        OrderCartItemAdapter itemAdapter = new OrderCartItemAdapter(this, BaseActivity.currentActivity, orderCart.getItems(), R.layout.hj_shop_cart_row, position, orderCart, orderPriceSumView);
        gvShopCart.setAdapter(itemAdapter);


    }
}
