/*
 * Fills each row of the address list from an Address: name, phone, a combined region and street
 * line, and the default-address button. It also attaches set-default, edit and delete listeners to
 * that row's address. The adapter keeps the owning HJ_AddressActivity, which those listeners use
 * for progress dialogs, background requests and screen changes.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class AddressAdapter extends CommonAdapter{

	/**
	 * Read by the row listeners through adapter.activity, and used here for drawable resources.
	 */
	final HJ_AddressActivity activity;
	AddressAdapter(HJ_AddressActivity hj_AddressActivity, Context mContext,
				   List mDatas, int itemLayoutId) {
		super(mContext, mDatas, itemLayoutId);
		this.activity=hj_AddressActivity;
	}

	@Override
	public void convert(ViewHolder holder, Object t, int position) {
		// Each item is cast to Address, so the data list must hold only Address objects or a
		// ClassCastException is thrown.
		bindItem(holder,(Address)t,position);
	}

	@SuppressWarnings("deprecation")
	public void bindItem(ViewHolder holder, Address address, int position) {
		TextView tvName=(TextView) holder.getView(R.id.tvName);//姓名
		TextView tvPhone=(TextView) holder.getView(R.id.tvPhone);//手机号
		TextView tvAddress=(TextView) holder.getView(R.id.tvAddress);//详细地址
		Button btnDefault=(Button) holder.getView(R.id.btnDefault);//设为默认btn
		Button btnEdit=(Button) holder.getView(R.id.btnEdit);//编辑btn
		Button btnDelete=(Button) holder.getView(R.id.btnDelete);//删除btn

		String str=address.getName();//姓名
		// An empty name, phone or region list empties its label, so a reused row shows no previous
		// address's text.
		if(!ViewUtil.isStrEmpty(str)){
			tvName.setText(str);
		}else{
			tvName.setText("");
		}

		str=address.getTel();//手机号
		if(!ViewUtil.isStrEmpty(str)){
			tvPhone.setText(str);
		}else{
			tvPhone.setText("");
		}

		// Region names are joined from the last list element to the first, with no separator, and
		// the street text follows; regions [A, B, C] with street S give "CBAS".
		str="";
		for(int i=address.getRegions().size()-1;i>=0;i--){
			str+=address.getRegions().get(i).getName();
		}
		// An empty region list blanks the whole line, even when a street address exists.
		if(!ViewUtil.isStrEmpty(str)){
			tvAddress.setText(str+address.getAddress());//所有地址
		}else{
			tvAddress.setText("");
		}

		// A default address gets the highlight colour, checked icon and default label; any other
		// gets black text, an unchecked icon and the set-as-default label.
		if(address.isIsDefault()){
			btnDefault.setTextColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
			Drawable drawable= activity.getResources().getDrawable(R.mipmap.i_checked);
			// setCompoundDrawables draws with the drawable's own bounds, so without them the icon
			// would have zero size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			btnDefault.setCompoundDrawables(drawable, null, null, null);
			str="默认地址";
			btnDefault.setText(str);
		}else{
			btnDefault.setTextColor(ViewUtil.getResColor(R.color.black));
			Drawable drawable= activity.getResources().getDrawable(R.mipmap.i_uncheck);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			btnDefault.setCompoundDrawables(drawable, null, null, null);
			str="设为默认";
			btnDefault.setText(str);
		}

		/** 设为默认 **/
		btnDefault.setOnClickListener(	new SetDefaultClickListener(this,address));

//		编辑
		btnEdit.setOnClickListener(	new EditAddressClickListener(this,address));

//		删除
		btnDelete.setOnClickListener(	new DeleteAddressClickListener(this,address));
	}
}
