package com.yunos.tv.edu.base.utils;

import android.util.DisplayMetrics;

/**
 * Resources of the app without a Context.
 */
public class ResourceUtils {

    public static String getString(int id) {
        return AppUtils.getApplication().getResources().getString(id);
    }

    public static int getDimensionPixelSize(int id) {
        return AppUtils.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static int getColor(int id) {
        return AppUtils.getApplication().getResources().getColor(id);
    }

    /** A screen of full-HD width or more. */
    public static boolean isLargeScreen() {
        return getDisplayMetrics().widthPixels >= 1920;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return AppUtils.getApplication().getResources().getDisplayMetrics();
    }
}
