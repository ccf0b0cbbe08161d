/*
 * Nested grid adapter that fills one line per returned item inside a refund row. It shows the SKU
 * name, or "暂无" when the name is empty, plus an HTML-formatted line with the refund count and the
 * unit price.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Refund;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class RefundItemAdapter extends CommonAdapter {
    final RefundListAdapter adapter;

    RefundItemAdapter(RefundListAdapter adapter, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.adapter = adapter;
    }

    @Override
    public void convert(ViewHolder holder, Object obj, int position) {
        Refund.ItemsBean item = (Refund.ItemsBean) obj;
        fillItemRow(holder, item, position);
    }

    /**
     * Both views are always set, so a reused row never keeps the previous item's text.
     */
    public void fillItemRow(ViewHolder holder, Refund.ItemsBean item, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvInfo = holder.getView(R.id.tvInfo);
        String name = item.getSkuName();
        if (!ViewUtil.isStrEmpty(name)){
            tvName.setText(name);
        }else {
            tvName.setText("暂无");
        }
        // The text is HTML so that Html.fromHtml can color the price part. For count 2 and price
        // 9.5 the line reads "退货数:2", an ideographic space, then "单价:" and a colored yen sign
        // followed by 9.5.
        String info = "退货数:" + item.getRefundCount() +"\u3000"+"单价:"+"<font color=\"#ff3c00\">" +"\u00a5"+ item.getUnitPrice()+"</font>";
        tvInfo.setText(Html.fromHtml(info));
    }
}
