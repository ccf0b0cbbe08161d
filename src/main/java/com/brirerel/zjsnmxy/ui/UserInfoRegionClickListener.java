/*
 * Opens HJ_RegionActivity from the user-info screen. Its area field tvStoreArea is a TextView that
 * UserInfoSaveClickListener refuses to save while empty.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

/**
 * Class: UserInfoRegionClickListener
 * Description: 跳转地区选择
 */

class UserInfoRegionClickListener implements View.OnClickListener {

    final HJ_UserInfoActivity activity;

    UserInfoRegionClickListener(HJ_UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startCOActivity(HJ_RegionActivity.class);
    }
}
