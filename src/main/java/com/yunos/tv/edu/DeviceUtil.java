package com.yunos.tv.edu;

import android.app.ActivityManager;
import android.content.Context;

import com.yunos.tv.edu.base.utils.AppUtils;

/**
 * Facts about the device the app runs on.
 */
public class DeviceUtil {

    /** Frames of the focus animations (an item's grow, the focus frame's move) on this device. */
    public static int scale_frame_count = 6;
    public static int focus_frame_count = 6;

    /** A device with little memory, where costly extras (large pictures, effects) are left out. */
    public static boolean isPoorPerformanceDevice() {
        ActivityManager am = (ActivityManager) AppUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // With no activity service, the device counts as not poor and the extras stay on.
        return am != null && am.isLowRamDevice();
    }
}
