/*
 * Binds each SKU of the product being returned into a row of the returns screen. Each row shows
 * how many units can still be returned and the count chosen so far. The minus and plus buttons get
 * new listeners on every bind; these change both the shown count and the matching entry in the
 * activity's returnItems list. The delete icon is always hidden.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class ReturnItemAdapter extends CommonAdapter {
    final HJ_OrderDetailReturnsActivity activity;

    ReturnItemAdapter(HJ_OrderDetailReturnsActivity activity, Context context, List datas, int layoutID) {
        super(context, datas, layoutID);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindItem(holder, (Order.ProductsBean.ItemsBean) item, position);
    }

    public void bindItem(ViewHolder holder, Order.ProductsBean.ItemsBean item, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvStock = holder.getView(R.id.tvStock);
        TextView tvAmount = holder.getView(R.id.tvAmount);
        Button btnReduce = holder.getView(R.id.btnReduce);
        Button btnAdd = holder.getView(R.id.btnAdd);
        ImageView ivDelete = holder.getView(R.id.ivDelete);

        ivDelete.setVisibility(View.GONE);

        // Uses the same label stripping as the SKU rows on the order detail screen.
        tvName.setText(item.getSkuDesc().replaceAll("颜色分类：", "").replaceAll("; 尺码：", " "));
        tvStock.setTextColor(ViewUtil.getResColor(R.color.black));
        // Returnable units are the bought count minus the refunded count; for example, 5 bought
        // and 2 refunded shows "可退3件". That value is the cap given to the plus button's listener.
        int canReturnCount = (item.getBuyCount() - item.getRefundedCount());
        tvStock.setText("可退" + canReturnCount + "件");
        // Shows the count last set, kept in returnItems at the same index as the row's item.
        tvAmount.setText(String.valueOf(activity.returnItems.get(position).getRefundCount()));

        btnReduce.setOnClickListener(
                new ReduceReturnCountListener(ReturnItemAdapter.this, tvAmount, item));

        btnAdd.setOnClickListener(
                new AddReturnCountListener(ReturnItemAdapter.this, tvAmount, canReturnCount, item));
    }
}
