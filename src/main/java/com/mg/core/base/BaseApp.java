/*
 * Keeps the application context and the instance in static fields, tracks live activities through
 * ActivityTracker, and starts HttpService on create. exit() finishes the tracked activities and
 * kills the process.
 */
package com.mg.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.mg.core.net.HttpService;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: Application, 保存全局Context, 启动HttpService, 记录打开的Activity
 */
public class BaseApp extends Application {

    /**
     * 全局Context, onCreate最先赋值 (HttpService的action名称在类加载时读取它)
     */
    public static Context AppContext;

    private static BaseApp instance;

    /**
     * 当前打开的Activity
     */
    private final List<Activity> activityList = new ArrayList<Activity>();

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and before anything else runs in onCreate.
        AppContext = getApplicationContext();
        instance = this;
        super.onCreate();
        // From here on, every Activity created is added to activityList.
        registerActivityLifecycleCallbacks(new ActivityTracker(activityList));
        startService(new Intent(this, HttpService.class));
    }

    /**
     * 退出: 关闭所有打开的Activity并结束进程, 下次启动重新从onCreate开始 (启动HttpService)
     */
    public void exit() {
        // Loops over a copy, so removals by the tracker cannot disturb the iteration.
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
        // Ends the process right away; statics such as AppContext exist again only after a new
        // onCreate.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
