package com.yunos.tv.edu.base.info;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.yunos.tv.edu.base.utils.AppUtils;

/**
 * The installed app's version and build kind.
 */
public class AppVersionInfo {

    public static boolean isDebug() {
        return (AppUtils.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The version name of the package, or null when it cannot be read. */
    public static String getVersionName() {
        Application app = AppUtils.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
