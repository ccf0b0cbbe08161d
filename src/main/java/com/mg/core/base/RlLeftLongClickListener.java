/*
 * Opens the configured main activity when the top bar's left layout is long-pressed. The class
 * name is the package name plus the config_mainActivityPath string, resolved with Class.forName. A
 * missing class only prints its stack trace, and returning false does not consume the long press.
 */
package com.mg.core.base;

import android.view.View;

/**
 * <p>
 * 功能说明: RlLeftLongClickListener
 * <p>
 */
final class RlLeftLongClickListener implements View.OnLongClickListener {

    final BaseActivity activity;

    RlLeftLongClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final boolean onLongClick(View view) {

        Class<?> welcomeActivity;
        try {
            welcomeActivity = Class.forName(BaseApp.AppContext.getPackageName() + activity.getString(BaseActivity.getIdByName("config_mainActivityPath", BaseActivity.ClassType.string)));
            activity.startCOActivity(welcomeActivity);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
