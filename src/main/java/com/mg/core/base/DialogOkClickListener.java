/*
 * Finishes the activity when the dialog button is pressed; BaseActivity uses it for the
 * non-cancelable error dialog shown after retries run out.
 */
package com.mg.core.base;

import android.content.DialogInterface;

/**
 * <p>
 * 功能说明: DialogOkClickListener
 * <p>
 */
final class DialogOkClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    DialogOkClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
