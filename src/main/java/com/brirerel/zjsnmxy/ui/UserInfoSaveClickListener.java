/*
 * Checks six user-info fields in screen order and stops at the first empty one with a toast naming
 * it. Once all are filled, it puts them into an HJ_UserInfoActivity.UserInfo, turns that into JSON
 * with Gson and hands it to sendToBackgroud with OperateCode.i_setUpdateUserInfo.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.google.gson.Gson;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Class: UserInfoSaveClickListener
 * Description: 保存按钮
 */

class UserInfoSaveClickListener implements View.OnClickListener {

    final HJ_UserInfoActivity activity;

    UserInfoSaveClickListener(HJ_UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //姓名
        String name_String = activity.edtName.getText().toString();
        // The text is checked as typed, without the trim the search listeners apply.
        if (ViewUtil.isStrEmpty(name_String)) {
            ViewUtil.showToast("请输入姓名!", false);
            return;
        }
        //身份证
        String idCard_String = activity.edtCardNumber.getText().toString();
        if (ViewUtil.isStrEmpty(idCard_String)) {
            ViewUtil.showToast("请输入身份证!", false);
            return;
        }
        //店铺名称
        String storeName_String = activity.edtStoreName.getText().toString();
        if (ViewUtil.isStrEmpty(storeName_String)) {
            ViewUtil.showToast("请输入店铺名称!", false);
            return;
        }
        //经营品牌
        String storeBrand_String = activity.edtStoreBrand.getText().toString();
        if (ViewUtil.isStrEmpty(storeBrand_String)) {
            ViewUtil.showToast("请输入经营品牌!", false);
            return;
        }
        //所在地区
        String storeArea_String = activity.tvStoreArea.getText().toString();
        // The area comes from a TextView rather than an input field, so it is filled by whatever
        // code sets that view, not by typing.
        if (ViewUtil.isStrEmpty(storeArea_String)) {
            ViewUtil.showToast("请选择地址!", false);
            return;
        }
        //详细地址
        String storeAddress_String = activity.edtStoreAddress.getText().toString();
        if (ViewUtil.isStrEmpty(storeAddress_String)) {
            ViewUtil.showToast("请输入详细地址!", false);
            return;
        }

        // 实例化 传递参数 Json用Gson转化
        HJ_UserInfoActivity.UserInfo userInfo = activity.new UserInfo();
        userInfo.setName(name_String);
        userInfo.setIdCardNumber(idCard_String);
        userInfo.setStoreArea(storeArea_String);
        userInfo.setStoreName(storeName_String);
        userInfo.setStoreBrand(storeBrand_String);
        userInfo.setStoreAddress(storeAddress_String);

        // Gson takes the JSON keys from UserInfo's field names, not from its setters, so renaming
        // those fields changes the payload.
        String Information_Json = new Gson().toJson(userInfo);

        // Reached only when all six checks passed, since each failure returns early.
        activity.sendToBackgroud(OperateCode.i_setUpdateUserInfo, Information_Json);
    }
}
