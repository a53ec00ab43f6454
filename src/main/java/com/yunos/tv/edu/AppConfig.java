package com.yunos.tv.edu;

/**
 * Settings of the app's views: DEBUG turns on their detailed logs (as {@link EduConfig#DEBUG}).
 */
public class AppConfig {
    /**
     * Copied once when the class loads, so later changes to EduConfig.DEBUG do not show here.
     */
    public static boolean DEBUG = EduConfig.DEBUG;
}
