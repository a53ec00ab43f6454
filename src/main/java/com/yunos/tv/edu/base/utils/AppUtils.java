package com.yunos.tv.edu.base.utils;

import android.app.ActivityThread;
import android.app.Application;

/**
 * The app's context where no Context is at hand.
 */
public class AppUtils {

    public static Application getApplication() {
        // Reads the application from the framework's internal ActivityThread.
        return ActivityThread.currentApplication();
    }
}
