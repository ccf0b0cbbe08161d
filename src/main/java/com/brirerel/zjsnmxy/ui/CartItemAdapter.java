/*
 * Binds each cart item row, showing the SKU name or a shortened description, the stock and the buy
 * count. It also attaches reduce, add and remove listeners. The listeners get this adapter and the
 * row position, and the two count listeners also get the item and its amount view. The
 * shoppingCart field keeps a path from those listeners back to the owning screen.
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

/**
        * 进货单item
        */
class CartItemAdapter extends CommonAdapter {

    final HJ_AddShoppingCart shoppingCart;

    CartItemAdapter(HJ_AddShoppingCart shoppingCart, Context context, List datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.shoppingCart = shoppingCart;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The list must hold OrderCartAll.CartItem objects; any other element type fails this
        // cast.
        bindCartItem(holder, (OrderCartAll.CartItem) o, position);
    }

    public void bindCartItem(final ViewHolder holder, final OrderCartAll.CartItem cartItem, final int position) {
        TextView tvName = (TextView) holder.getView(R.id.tvName);           //名称
        TextView tvStock = (TextView) holder.getView(R.id.tvStock);         //库存
        final TextView tvAmount = (TextView) holder.getView(R.id.tvAmount); //数量
        final Button btnReduce = (Button) holder.getView(R.id.btnReduce);   //减1
        final Button btnAdd = (Button) holder.getView(R.id.btnAdd);         //加1
        ImageView ivDelete = (ImageView) holder.getView(R.id.ivDelete);     //删除

        String skuDesc = cartItem.getSkus().getDesc();
        if (ViewUtil.isStrEmpty(skuDesc)) {
            tvName.setText(cartItem.getSkus().getName());
        } else {
            // The description labels are stripped, so "颜色分类：红; 尺码：L" shows as "红 L".
            tvName.setText(skuDesc.replaceAll("颜色分类：", "").replaceAll("; 尺码：", " "));
        }
        tvStock.setText("库存:" + cartItem.getSkus().getStock());
        tvAmount.setText(String.valueOf(cartItem.getBuyCount()));

        //减一
        btnReduce.setOnClickListener(new CartReduceClickListener(this, cartItem, tvAmount, position));
        //增加
        btnAdd.setOnClickListener(new CartAddCountClickListener(this, cartItem, tvAmount, position));
        //删除
        ivDelete.setOnClickListener(new CartRemoveListener(this, position));
    }
}
