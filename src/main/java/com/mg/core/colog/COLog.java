/*
 * Wraps android.util.Log so that every call passes one debug switch, read once from
 * BaseViewUtil.getIsDebug when the class loads. When the switch is false, each method returns
 * without logging. Most variants run the message through checkMsg and the throwable through
 * checkThrowable, but d(tag, msg) and d(msg) log the message unchecked.
 */
package com.mg.core.colog;

import android.util.Log;

import com.mg.core.utils.BaseViewUtil;

/**
 * Log 壳
 */
public class COLog {
    public static final String TAG = "COLog";

    private final static boolean isDebug = BaseViewUtil.getIsDebug();

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, checkMsg(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, checkMsg(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.e(tag, checkMsg(msg), checkThrowable(tr));
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.d(tag, checkMsg(msg), checkThrowable(tr));
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.i(tag, checkMsg(msg), checkThrowable(tr));
    }

    /**
     * Any message that BaseViewUtil.isStrEmpty flags is replaced by an empty string before it
     * reaches Log.
     */
    public static String checkMsg(String msg) {
        if (BaseViewUtil.isStrEmpty(msg))
            return "";
        else
            return msg;
    }

    /**
     * A null throwable becomes a new Throwable with an empty message, so the three-argument calls
     * always pass a real one.
     */
    public static Throwable checkThrowable(Throwable tr) {
        if (tr == null)
            return new Throwable("");
        else
            return tr;
    }
}
