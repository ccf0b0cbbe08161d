/*
 * Lists the user's shipping addresses. onResume sends i_getAddress each time the screen becomes
 * visible, and receiveRequest copies UserData.getTempAddressList() into addressList, the list
 * AddressAdapter displays. A successful reply to i_setDefaultAddress or i_setAddressDelete shows a
 * toast and starts the same reload.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理
 */
public class HJ_AddressActivity extends BaseActivity {

    private Button btnAdd;
    private CommonAdapter addressAdapter;
    /**
     * This is the adapter's backing list. It is cleared and refilled in place, never replaced, so
     * the adapter always holds the current list.
     */
    private List<Address> addressList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_address_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("收货地址");
        mBottombar.setVisibility(View.GONE);

        ListView lvAddress = (ListView) findViewById(R.id.lvAddress);
        btnAdd = (Button) findViewById(R.id.btnAdd);

        // The adapter receives this activity as well as currentActivity, which it uses as its
        // context.
        addressAdapter = new AddressAdapter(this, currentActivity, addressList, R.layout.hj_address_row);
        lvAddress.setAdapter(addressAdapter);
    }

    @Override
    protected void initEvents() {
        btnAdd.setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从编辑页返回时重新加载
        showProgressDialog();
        sendToBackgroud(OperateCode.i_getAddress);
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        // The dialog is hidden for every reply, including operate codes this switch ignores.
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getAddress:
                List<Address> result = UserData.getTempAddressList();
                // The list is cleared before the null check, so a null or empty result leaves no
                // rows and triggers the "找不到数据" toast.
                addressList.clear();
                if (ViewUtil.isNotEmpty(result)) {
                    addressList.addAll(result);
                }
                addressAdapter.notifyDataSetChanged();
                if (addressList.size() == 0)
                    ViewUtil.showToast("找不到数据!", false);
                break;

            case i_setDefaultAddress:
            case i_setAddressDelete:
                // Only this exact body counts as success. Any other text gives no toast and no
                // reload.
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    ViewUtil.showToast("操作成功!", false);
                    showProgressDialog();
                    sendToBackgroud(OperateCode.i_getAddress);
                }
                break;
        }
    }
}
