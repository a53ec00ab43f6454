package com.yunos.tv.edu;

import android.app.ActivityManager;
import android.content.Context;

import com.yunos.tv.edu.base.utils.AppUtils;

/**
 * Facts about the device the app runs on.
 */
public class DeviceUtil {

    /** A device with little memory, where costly extras (large pictures, effects) are left out. */
    public static boolean isPoorPerformanceDevice() {
        ActivityManager am = (ActivityManager) AppUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }
}
