/*
 * Toggles colour selection on the add-to-cart screen. Every colour button is first reset to white.
 * The tapped one is highlighted orange and its tag stored, unless it was already selected; then
 * the selection is cleared.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.R;

class ColorClickListener implements View.OnClickListener {
    final HJ_AddShoppingCart activity;

    ColorClickListener(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.llColor.getChildCount(); i++) {
            activity.llColor.getChildAt(i).setBackgroundResource(R.drawable.btn_white_normal);
        }
        // The view's tag holds the colour value compared against selectColor; tapping the same
        // colour twice deselects it.
        if (activity.selectColor.equals(v.getTag().toString())) {
            activity.selectColor = "";
            v.setBackgroundResource(R.drawable.btn_white_normal);
        } else {
            activity.selectColor = v.getTag().toString();
            v.setBackgroundResource(R.drawable.btn_orange_normal);
        }
        // Called in both branches so the SKU state follows the new selection, including an empty
        // one.
        activity.setSkusValue();
    }
}
