/*
 * Gives the device's model name as reported by Build.MODEL.
 */
package com.yunos.tv.player.utils;

import android.os.Build;

/**
 * The device's names.
 */
public class DeviceUtils {

    public static String getDeviceName() {
        return Build.MODEL;
    }
}
