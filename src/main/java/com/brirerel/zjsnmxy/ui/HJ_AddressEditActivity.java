/*
 * Form that adds or edits a shipping address. The address to edit arrives in the static
 * tempAddress, and opening with ISBALANCE set to true clears it so the form starts empty. Tapping
 * the region field opens a picker through the overridden startCOActivity, and the picker's result
 * fills regionId and the region text. A successful reply to i_setAddressCreate or
 * i_setAddressUpdate closes the screen.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 新增/编辑收货地址. tempAddress 非空时为编辑; 带 ISBALANCE 打开时(结算页)为新增
 */
public class HJ_AddressEditActivity extends BaseActivity {

    /**
     * Static so that another screen can place the address here before starting this one. Null or
     * empty means a new address. Nothing in this class clears it except ISBALANCE.
     */
    static Address tempAddress;

    EditText edtName;
    EditText edtPhone;
    TextView tvRegions;
    EditText edtAddress;
    private Button btnSave;

    /**
     * Set only in onActivityResult. When editing, it stays 0 unless the region picker is opened
     * again.
     */
    int regionId;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_address_edit_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);

        edtName = (EditText) findViewById(R.id.edtName);
        edtPhone = (EditText) findViewById(R.id.edtPhone);
        tvRegions = (TextView) findViewById(R.id.tvRegions);
        edtAddress = (EditText) findViewById(R.id.edtAddress);
        btnSave = (Button) findViewById(R.id.btnSave);

        if (getIntent().getBooleanExtra("ISBALANCE", false)) {//结算页新增地址
            tempAddress = null;
        }

        if (ViewUtil.isNotEmpty(tempAddress)) {
            mTopBar.SetTvName("编辑收货地址");
            edtName.setText(tempAddress.getName());
            edtPhone.setText(tempAddress.getTel());
            edtAddress.setText(tempAddress.getAddress());
            String str = "";
            // Region names are joined from the last to the first with no separator, so a list [A,
            // B, C] shows "CBA".
            for (int i = tempAddress.getRegions().size() - 1; i >= 0; i--) {
                str += tempAddress.getRegions().get(i).getName();
            }
            tvRegions.setText(str);
        } else {
            mTopBar.SetTvName("新增收货地址");
        }
    }

    @Override
    protected void initEvents() {
        tvRegions.setOnClickListener(new OpenRegionClickListener(this));
        btnSave.setOnClickListener(new SaveAddressClickListener(this));
    }

    /**
     * OpenRegionClickListener comes here; the region screen hands the chosen area back as a result.
     */
    @Override
    public void startCOActivity(Class<?> _cls) {
        // Every started class uses request code 1, and onActivityResult does not check the request
        // code.
        startActivityForResult(new Intent(this, _cls), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地区返回
        if (resultCode == RESULT_OK) {
            // When the result is RESULT_OK, data must carry a numeric "regionId"; if it is missing
            // or not a number, parseInt throws.
            regionId = Integer.parseInt(data.getStringExtra("regionId"));
            tvRegions.setText(data.getStringExtra("regionName"));
        }
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_setAddressCreate:
            case i_setAddressUpdate:
                // Only the exact body {"success":true} closes the form. Any other reply leaves it
                // open with no message.
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    ViewUtil.showToast("保存成功!", false);
                    finish();
                }
                break;
        }
    }
}
