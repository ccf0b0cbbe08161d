/*
 * Binds each client row. The title shows the client's app name between a member icon on the left
 * and an arrow on the right. Clicking the whole row opens that client's detail screen.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Client;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class ClientAdapter extends CommonAdapter {

    final HJ_ClientActivity clientActivity;

    ClientAdapter(HJ_ClientActivity clientActivity, Context context, List datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.clientActivity = clientActivity;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        bindClient(holder, (Client) o, position);
    }

    public void bindClient(ViewHolder holder, Client client, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        // getApp() must be non-null. An empty name empties the title, so a reused row shows no
        // previous client's name.
        String name = client.getApp().getName();//客户名字
        if (!ViewUtil.isStrEmpty(name)) {
            tvTitle.setText(name);
        } else {
            tvTitle.setText("");
        }

        // Both icons are loaded fresh on every bind, so each row gets its own drawable objects.
        Drawable drawable = clientActivity.getResources().getDrawable(R.mipmap.i_member);
        Drawable drawable1 = clientActivity.getResources().getDrawable(R.mipmap.i_right1);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set above, not the intrinsic size; the top
        // and bottom slots stay empty.
        tvTitle.setCompoundDrawables(drawable, null, drawable1, null);

        // The listener is replaced on each bind so a reused row opens the client it now shows.
        holder.getConvertView().setOnClickListener(new ClientItemClickListener(this, client));
    }
}
