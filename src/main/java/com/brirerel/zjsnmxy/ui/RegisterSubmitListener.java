/*
 * Submits the registration form. It checks, in order, the phone (non-empty and passing
 * isMobileNO), the SMS code, the name and the store area. The first failure shows a toast and
 * returns. If all pass, it sends a Register object as JSON with i_setRegister.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Register;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class RegisterSubmitListener implements View.OnClickListener {
    final HJ_RegisterActivity activity;

    RegisterSubmitListener(HJ_RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tel = activity.edtPhone.getText().toString().trim();
        if (ViewUtil.isStrEmpty(tel)){
            ViewUtil.showToast("请先输入手机号码!", false);
            return;
        }
        if (!ViewUtil.isMobileNO(tel)){
            ViewUtil.showToast("请输入正确的手机号码!", false);
            return;
        }
        String phoneCode = activity.edtPhoneCode.getText().toString().trim();
        if (ViewUtil.isStrEmpty(phoneCode)){
            ViewUtil.showToast("请先输入短信验证码!", false);
            return;
        }
        String name = activity.edtName.getText().toString().trim();
        if (ViewUtil.isStrEmpty(name)){
            ViewUtil.showToast("请先输入姓名!", false);
            return;
        }
        // The area is read from a TextView, so it is filled by choosing a region, not by typing.
        String storeArea = activity.tvStoreArea.getText().toString().trim();
        if (ViewUtil.isStrEmpty(storeArea)){
            ViewUtil.showToast("请先选择地区!", false);
            return;
        }

        // The invite code is optional and not checked, so an empty string is sent as is.
        String inviteCode = activity.edtInviteCode.getText().toString().trim();

        Register register = new Register();
        register.setTel(tel);
        register.setVerifyCode(phoneCode);
        register.setInviteCode(inviteCode);
        register.setName(name);
        register.setStoreArea(storeArea);

        activity.showProgressDialog();
        String jsonData = ViewUtil.getObjectToJson(register);
        activity.sendToBackgroud(OperateCode.i_setRegister, jsonData);
    }
}
