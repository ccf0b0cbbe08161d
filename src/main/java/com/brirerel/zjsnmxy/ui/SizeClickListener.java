/*
 * Toggles size selection on the add-to-cart screen in the same way ColorClickListener handles
 * colour. All size buttons are reset to white. The tapped one is highlighted and its tag stored,
 * or cleared if it was already selected.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.R;

class SizeClickListener implements View.OnClickListener {
    final HJ_AddShoppingCart activity;

    SizeClickListener(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.llSize.getChildCount(); i++) {
            activity.llSize.getChildAt(i).setBackgroundResource(R.drawable.btn_white_normal);
        }
        // The tag holds the size value; tapping the selected size again clears selectSize to
        // empty.
        if (activity.selectSize.equals(v.getTag().toString())) {
            activity.selectSize = "";
            v.setBackgroundResource(R.drawable.btn_white_normal);
        } else {
            activity.selectSize = v.getTag().toString();
            v.setBackgroundResource(R.drawable.btn_orange_normal);
        }
        // Runs for both selecting and clearing so the SKU state follows the sizes.
        activity.setSkusValue();
    }
}
