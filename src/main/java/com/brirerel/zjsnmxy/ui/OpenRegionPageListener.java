/*
 * Click handler on the registration screen that opens the region picker screen through
 * startCOActivity, passing no extras.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

class OpenRegionPageListener implements View.OnClickListener {
    final HJ_RegisterActivity activity;

    OpenRegionPageListener(HJ_RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCOActivity(HJ_RegionActivity.class);
    }
}
