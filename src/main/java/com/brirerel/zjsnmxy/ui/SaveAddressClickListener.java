/*
 * Checks the editor's inputs in order (name, phone present, phone format, region, street) and
 * stops at the first failure with a toast. When all pass it shows a progress dialog and sends an
 * Address as Gson JSON. A non-empty static tempAddress means editing: the request is an update
 * that keeps the old id, member id and default flag. Otherwise the request is a create.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.google.gson.Gson;
import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * 保存按钮
 * */
class SaveAddressClickListener implements View.OnClickListener {

	final HJ_AddressEditActivity activity;
	SaveAddressClickListener(HJ_AddressEditActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// Input is trimmed first, so text of only spaces counts as empty.
		String name=activity.edtName.getText().toString().trim();
		if(ViewUtil.isStrEmpty(name)){
			ViewUtil.showToast("请先输入收件人姓名!", false);
		}else{
			String phone=activity.edtPhone.getText().toString().trim();
			if(ViewUtil.isStrEmpty(phone)){
				ViewUtil.showToast("请先输入手机号码!", false);
			}else{
				if(!ViewUtil.isMobileNO(phone)){
					ViewUtil.showToast("请输入正确的手机号码!", false);
				}else{
					// The region check reads the shown region text, not regionId.
					if(ViewUtil.isStrEmpty(activity.tvRegions.getText().toString().trim())){
						ViewUtil.showToast("请先选择地区!", false);
					}else{
						String street=activity.edtAddress.getText().toString().trim();
						if(ViewUtil.isStrEmpty(street)){
							ViewUtil.showToast("请先输入街道地址!", false);
						}else{

							Gson gson=new Gson();
							activity.showProgressDialog();//显示进度框
							if(ViewUtil.isNotEmpty(HJ_AddressEditActivity.tempAddress)){//编辑
								Address address=new Address();
								address.setName(name);
								address.setTel(phone);
								address.setAddress(street);
								address.setMemberId(HJ_AddressEditActivity.tempAddress.getMemberId());
								address.setIsDefault(HJ_AddressEditActivity.tempAddress.isIsDefault());
								// regionId 0 means no region was picked on this screen, so the
								// edited address keeps its stored region.
								if(activity.regionId!=0){
									address.setRegionId(activity.regionId);
								}else{//说明期间没选地区
									address.setRegionId(HJ_AddressEditActivity.tempAddress.getRegionId());
								}
								address.setId(HJ_AddressEditActivity.tempAddress.getId());
								String jsonData=gson.toJson(address);
								activity.sendToBackgroud(OperateCode.i_setAddressUpdate, jsonData);
							}else{//新增
								Address address=new Address();
								address.setName(name);
								address.setTel(phone);
								address.setAddress(street);
								// A new address with regionId 0 is sent without a region id being
								// set.
								if(activity.regionId!=0){
									address.setRegionId(activity.regionId);
								}
								String jsonData=gson.toJson(address);
								activity.sendToBackgroud(OperateCode.i_setAddressCreate, jsonData);
							}
						}
					}
				}
			}
		}
	}
}
