package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 确认订单的商品: one row per cart entry, its SKU lines and the total HJ_BalanceActivity stored in
 * sumPrice.
 */
class BalanceCartAdapter extends CommonAdapter<OrderCartAll> {
    final HJ_BalanceActivity activity;

    BalanceCartAdapter(HJ_BalanceActivity activity, Context context, List<OrderCartAll> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder vh, OrderCartAll cart, int position) {
        ImageView ivIco = vh.getView(R.id.ivIco);
        TextView tvName = vh.getView(R.id.tvName);
        TextView tvCode = vh.getView(R.id.tvCode);
        TextView tvSku = vh.getView(R.id.tvSku);
        TextView tvPrice = vh.getView(R.id.tvPrice);

        tvName.setText(cart.getName());
        tvCode.setText("编号:" + cart.getCode());
        // One "desc ×count" per line, for example "黑色 40 ×6  白色 41 ×2".
        String skus = "";
        for (OrderCartAll.CartItem item : cart.getItems()) {
            skus += item.getSkus().getDesc() + " ×" + item.getBuyCount() + "  ";
        }
        tvSku.setText(skus.trim());
        tvPrice.setText((cart.isPreviewOnly() ? "预售区 " : "") + "¥" + MathUtil.round(cart.getSumPrice(), 2, BigDecimal.ROUND_HALF_EVEN));

        Glide.with(activity).load(InterfaceUitls.getImageUrl(cart.getImageUrl())).thumbnail(0.1f).into(ivIco);
    }
}
