/*
 * Shows the customers this user referred. initViews sends i_getReferral once, and the reply copies
 * UserData.getTempClientList() into clientList, the list ClientAdapter displays.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.ListView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Client;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我推荐的客户
 */
public class HJ_ClientActivity extends BaseActivity {

    private CommonAdapter clientAdapter;
    /**
     * The adapter's backing list, always refilled in place.
     */
    private List<Client> clientList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_client_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("我的客户");
        mBottombar.setVisibility(View.GONE);

        ListView lvClient = (ListView) findViewById(R.id.lvClient);

        clientAdapter = new ClientAdapter(this, currentActivity, clientList, R.layout.hj_client_row);
        lvClient.setAdapter(clientAdapter);

        showProgressDialog();
        // This request is sent only at creation, so the list does not refresh when the user
        // returns to the screen.
        sendToBackgroud(OperateCode.i_getReferral);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getReferral:
                List<Client> result = UserData.getTempClientList();
                // A null or empty result leaves clientList unchanged, which is empty on the first
                // load, and shows a toast.
                if (ViewUtil.isNotEmpty(result) && result.size() != 0) {
                    clientList.clear();
                    clientList.addAll(result);
                    clientAdapter.notifyDataSetChanged();
                } else
                    ViewUtil.showToast("找不到数据!", false);
                break;
        }
    }
}
