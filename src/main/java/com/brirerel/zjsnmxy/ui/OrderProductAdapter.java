/*
 * Binds each product of the detail screen's order into a list row: image, name, and one row built
 * at runtime for each SKU, with its count and unit price. The return button is shown only when the
 * static tempOrder has status 5; clicking it hands the product to ReturnProductClickListener,
 * which opens the returns screen. Clicking the whole row opens the shop detail screen through
 * ShopDetailClickListener. Both listeners are created anew on every bind, so a recycled row holds
 * its current product. Child views are created on BaseActivity.currentActivity, not on the
 * adapter's context.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

class OrderProductAdapter extends CommonAdapter {

    final HJ_OrderDetailActivity activity;

    OrderProductAdapter(HJ_OrderDetailActivity activity, Context context, List datas, int layoutID) {
        super(context, datas, layoutID);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Each data entry is cast to Order.ProductsBean, so the list must hold only that type; any
        // other type throws ClassCastException here.
        bindProduct(holder, (Order.ProductsBean) item, position);
    }

    public void bindProduct(ViewHolder holder, Order.ProductsBean item, int position) {
        ImageView ivLogo = holder.getView(R.id.ivLogo);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvNotice = holder.getView(R.id.tvNotice);
        LinearLayout llSku = holder.getView(R.id.llSku);
        Button btnReturn = holder.getView(R.id.btnReturn);

        // Both branches set visibility so a recycled row never keeps the button state from an
        // earlier bind.
        if (HJ_OrderDetailActivity.tempOrder.getStatus() == 5) {
            btnReturn.setVisibility(View.VISIBLE);
        } else {
            btnReturn.setVisibility(View.GONE);
        }

        // Glide loads the URL built by InterfaceUitls.getImageUrl and first shows a thumbnail at
        // one tenth of full size.
        Glide.with(BaseActivity.currentActivity)
                .load(InterfaceUitls.getImageUrl(item.getImageUrl()))
                .thumbnail(0.1f)
                .into(ivLogo);

        tvName.setText(item.getProductName());
        // The notice text is always hidden in these rows.
        tvNotice.setVisibility(View.GONE);

        // Adds one horizontal row to llSku for each SKU item of the product, after a reused row's
        // old ones are removed.
        llSku.removeAllViews();
        for (int i = 0; i < item.getItems().size(); i++) {
            //填充sku的布局
            LinearLayout llSkuItem = new LinearLayout(BaseActivity.currentActivity);
            llSkuItem.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams llSkuItemParam =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            llSkuItem.setLayoutParams(llSkuItemParam);

            //填充sku
            TextView sku = new TextView(BaseActivity.currentActivity);
            // Weight 1 lets the SKU text take the width left over after the price and the optional
            // OEM label, which wrap their content.
            LinearLayout.LayoutParams skuParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            sku.setLayoutParams(skuParam);
            sku.setTextSize(15f);
            sku.setTextColor(ViewUtil.getResColor(R.color.black));
            // Removes the literal "颜色分类：" and replaces "; 尺码：" with a space, so "颜色分类：红; 尺码：XL"
            // becomes "红 XL". Neither pattern holds a regex metacharacter, so replaceAll matches
            // the text literally.
            sku.setText(item.getItems().get(i).getSkuDesc().replaceAll("颜色分类：", "").replaceAll("; 尺码：", " "));
            llSkuItem.addView(sku);

            //填充价格
            TextView price = new TextView(BaseActivity.currentActivity);
            LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            price.setLayoutParams(priceParam);
            price.setTextSize(15f);
            price.setTextColor(ViewUtil.getResColor(R.color.black));
            // Uses the same MathUtil.round(..., 2, BigDecimal.ROUND_HALF_EVEN) call as the offline price on the order list.
            price.setText("数量:" + item.getItems().get(i).getBuyCount() + " 单价:¥" + MathUtil.round(item.getItems().get(i).getUnitPrice(), 2, BigDecimal.ROUND_HALF_EVEN));
            llSkuItem.addView(price);

            //填充贴牌价格样式
            if (item.isOem()) {
                // The "贴牌价" label is appended after the price in every SKU row of a product whose
                // isOem is true.
                TextView oemMark = new TextView(BaseActivity.currentActivity);
                LinearLayout.LayoutParams oemMarkParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // setPadding takes pixels, so this padding is 2 px and does not scale with screen
                // density.
                int oemMarkPadding = 2;
                oemMark.setPadding(oemMarkPadding, oemMarkPadding, oemMarkPadding, oemMarkPadding);
                oemMark.setLayoutParams(oemMarkParam);
                oemMark.setTextSize(12f);
                oemMark.setTextColor(ViewUtil.getResColor(R.color.white));
                oemMark.setBackgroundResource(R.drawable.btn_orange_normal);
                oemMark.setText("贴牌价");
                llSkuItem.addView(oemMark);
            }

            llSku.addView(llSkuItem);
        }

        //退货点击事件
        btnReturn.setOnClickListener(
                new ReturnProductClickListener(this, item));

        //店铺详情点击事件
        holder.getConvertView().setOnClickListener(
                new ShopDetailClickListener(this,item));
    }
}
