/*
 * Finishes the given activity when its view is tapped; BaseActivity attaches it to the top bar's
 * left button.
 */
package com.mg.core.base;

import android.view.View;

/**
 * <p>
 * 功能说明: BtnLeftClickListener
 * <p>
 */
final class BtnLeftClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BtnLeftClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
