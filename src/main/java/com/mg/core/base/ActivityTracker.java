/*
 * Lifecycle callback that adds each created Activity to, and removes each destroyed one from, a
 * list owned by BaseApp.
 */
package com.mg.core.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

/**
 * 功能说明: 记录创建/销毁的Activity, 供BaseApp.exit()使用
 */
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The same list instance as BaseApp.activityList, shared by reference.
     */
    final List<Activity> activityList;

    ActivityTracker(List<Activity> activityList) {
        this.activityList = activityList;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equals, which for activities is identity.
        activityList.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
