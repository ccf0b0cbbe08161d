/*
 * Starts the region selection screen when a view in the address editor is clicked.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OpenRegionClickListener implements View.OnClickListener{

	final HJ_AddressEditActivity activity;
	OpenRegionClickListener(HJ_AddressEditActivity hj_AddressEditActivity) {
		super();
		this.activity=hj_AddressEditActivity;
	}
	@Override
	public void onClick(View v) {//打开选择地区activity
		activity.startCOActivity(HJ_RegionActivity.class);
	}
}
