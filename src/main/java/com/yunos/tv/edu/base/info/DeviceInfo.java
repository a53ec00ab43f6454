/*
 * Makes a device id once, keeps it in preferences, and packs it with model, system, package and
 * licence into a JSON object.
 */
package com.yunos.tv.edu.base.info;

import android.content.SharedPreferences;
import android.os.Build;

import com.yunos.tv.edu.base.utils.AppUtils;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The device's id (made once and kept) and its system information for the trade APIs.
 */
public class DeviceInfo {

    private static String uuid;

    /**
     * Synchronized so two first callers cannot each make and store a different id; the id is 32
     * upper-case hex characters, a random UUID without its four dashes.
     */
    public static synchronized String getUUID() {
        if (uuid == null) {
            SharedPreferences prefs = AppUtils.getApplication().getSharedPreferences("device", 0);
            uuid = prefs.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                prefs.edit().putString("uuid", uuid).apply();
            }
        }
        return uuid;
    }

    public static Object getSystemInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("uuid", getUUID());
            info.put("device_model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("app_package", AppUtils.getApplication().getPackageName());
            info.put("license", LicenseInfo.getLicense());
        } catch (Exception e) {
            // A failed put leaves the object with the keys put so far.
            e.printStackTrace();
        }
        return info;
    }
}
