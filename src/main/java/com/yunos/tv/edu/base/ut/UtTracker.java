package com.yunos.tv.edu.base.ut;

import com.yunos.tv.edu.base.info.AppVersionInfo;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.log.Logger;

import java.util.Map;

/**
 * User tracking: custom events with their properties. The analytics SDK is not part of the app
 * here, so events go to the log under the tag "UT".
 */
public class UtTracker {

    public static boolean enabled = true;

    /** Adds the properties every page reports: the sign-in state, the account and the version. */
    public static void appendCommonProperties(Map<String, String> properties) {
        boolean login = UserInfo.getInstance().isLogin();
        properties.put("is_login", String.valueOf(login));
        if (login) {
            properties.put("yt_id", UserInfo.getInstance().getYtid());
        }
        properties.put("app_version", String.valueOf(AppVersionInfo.getVersionName()));
    }

    public static void commitEvent(String page, String event, Map<String, String> properties) {
        if (enabled) {
            Logger.d("UT", page + " " + event + " " + properties);
        }
    }
}
