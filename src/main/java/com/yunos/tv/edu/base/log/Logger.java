/*
 * Thin wrappers over Android's Log, one per level, that pass tag and throwable through unchanged.
 */
package com.yunos.tv.edu.base.log;

import android.util.Log;

/**
 * Log wrapper of the app.
 */
public class Logger {

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so every method logs something
        // for null.
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * The throwable overloads add its stack trace to the entry.
     */
    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
