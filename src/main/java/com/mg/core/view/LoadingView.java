/*
 * Wraps a non-cancelable ProgressDialog bound to BaseActivity.currentActivity at construction, so
 * build it while that activity is the one it should appear on.
 */
package com.mg.core.view;

import android.app.ProgressDialog;

import com.mg.core.base.BaseActivity;

/**
 * 加载对话框, 显示在当前Activity上
 */
public class LoadingView {

    private final ProgressDialog dialog;

    public LoadingView(String message) {
        dialog = new ProgressDialog(BaseActivity.currentActivity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
