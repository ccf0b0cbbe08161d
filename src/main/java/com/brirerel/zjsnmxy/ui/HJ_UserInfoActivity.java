/*
 * Profile editor. Opening it requests i_getUserInfo, and the reply fills six fields through
 * UserInfo. The store area is picked on the region screen and comes back as an activity result.
 * Save goes to UserInfoSaveClickListener. Its i_setUpdateUserInfo reply closes the screen only
 * when the body is exactly the success text.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.parse.JsonParse;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

/**
 * 个人资料
 */
public class HJ_UserInfoActivity extends BaseActivity {

    EditText edtName;
    EditText edtCardNumber;
    EditText edtStoreName;
    EditText edtStoreBrand;
    TextView tvStoreArea;
    EditText edtStoreAddress;
    private Button btnSave;

    /**
     * Field names match the reply's keys listed below, since receiveRequest maps the reply
     * straight onto this class. The getters fill the form.
     */
    public class UserInfo {

        /**
         * name : string
         * idCardNumber : string
         * storeName : string
         * storeBrand : string
         * storeArea : string
         * storeAddress : string
         */

        private String name;
        private String idCardNumber;
        private String storeName;
        private String storeBrand;
        private String storeArea;
        private String storeAddress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreBrand() {
            return storeBrand;
        }

        public void setStoreBrand(String storeBrand) {
            this.storeBrand = storeBrand;
        }

        public String getStoreArea() {
            return storeArea;
        }

        public void setStoreArea(String storeArea) {
            this.storeArea = storeArea;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_user_info_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("个人资料");
        mBottombar.setVisibility(View.GONE);

        edtName = (EditText) findViewById(R.id.edtName);
        edtCardNumber = (EditText) findViewById(R.id.edtCardNumber);
        edtStoreName = (EditText) findViewById(R.id.edtStoreName);
        edtStoreBrand = (EditText) findViewById(R.id.edtStoreBrand);
        tvStoreArea = (TextView) findViewById(R.id.tvStoreArea);
        edtStoreAddress = (EditText) findViewById(R.id.edtStoreAddress);
        btnSave = (Button) findViewById(R.id.btnSave);

        showProgressDialog();
        // The fields stay empty until this reply arrives, and stay empty if it cannot be parsed.
        sendToBackgroud(OperateCode.i_getUserInfo);
    }

    @Override
    protected void initEvents() {
        tvStoreArea.setOnClickListener(new UserInfoRegionClickListener(this));
        btnSave.setOnClickListener(new UserInfoSaveClickListener(this));
    }

    /**
     * UserInfoRegionClickListener comes here; the region screen hands the chosen area back as a result.
     */
    @Override
    public void startCOActivity(Class<?> _cls) {
        // Request code 1 is sent, but onActivityResult checks only the result code.
        startActivityForResult(new Intent(this, _cls), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地区返回
        if (resultCode == RESULT_OK) {
            // Only regionName is read; the regionId extra the region screen also returns is not
            // used here.
            tvStoreArea.setText(data.getStringExtra("regionName"));
        }
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getUserInfo:
                // The raw reply text from getHttpType goes through JsonParse.getJsonData and is
                // then mapped onto UserInfo. An empty result leaves the form untouched.
                UserInfo userInfo = JsonParse.getJsonObject(JsonParse.getJsonData(tMsg.getHttpType()), UserInfo.class);
                if (ViewUtil.isNotEmpty(userInfo)) {
                    edtName.setText(userInfo.getName());
                    edtCardNumber.setText(userInfo.getIdCardNumber());
                    edtStoreName.setText(userInfo.getStoreName());
                    edtStoreBrand.setText(userInfo.getStoreBrand());
                    tvStoreArea.setText(userInfo.getStoreArea());
                    edtStoreAddress.setText(userInfo.getStoreAddress());
                }
                break;

            case i_setUpdateUserInfo:
                // Any other body keeps the screen open with the user's input, and no toast is
                // shown.
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    ViewUtil.showToast("保存成功!", false);
                    finish();
                }
                break;
        }
    }
}
