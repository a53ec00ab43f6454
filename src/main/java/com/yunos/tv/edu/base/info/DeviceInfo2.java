/*
 * Reads the Wi-Fi and wired MAC addresses, each as an empty string on any failure, and tells
 * whether spoken feedback is on.
 */
package com.yunos.tv.edu.base.info;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.accessibility.AccessibilityManager;

import com.yunos.tv.edu.base.utils.AppUtils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Network addresses of the device and whether spoken feedback is on.
 */
public class DeviceInfo2 {

    public static String getWifiMac() {
        try {
            WifiManager wifi = (WifiManager) AppUtils.getApplication().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /** The wired (ethernet) address. */
    public static String getMacAddress() {
        // Takes the first line of the eth0 address file; a missing interface or an empty file (a
        // null line) falls into the catch and gives an empty string.
        try (BufferedReader in = new BufferedReader(new FileReader("/sys/class/net/eth0/address"))) {
            return in.readLine().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isTtsEnabled() {
        AccessibilityManager manager = (AccessibilityManager) AppUtils.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both flags are needed: accessibility on without touch exploration gives false.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
