/*
 * Dials the number held in tvPhone's hint, not its text, passing false to ViewUtil.callPhone.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.utils.ViewUtil;

class PhoneClickListener implements View.OnClickListener {
    final MainThreeActivity activity;

    PhoneClickListener(MainThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.callPhone(activity.tvPhone.getHint().toString(),false);
    }
}
