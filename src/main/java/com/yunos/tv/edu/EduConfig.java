package com.yunos.tv.edu;

/**
 * Settings of the app: DEBUG turns on detailed logs (system property edu.debug).
 */
public class EduConfig {
    /**
     * Boolean.getBoolean is true only when the property reads "true" in any case; unset gives
     * false.
     */
    public static boolean DEBUG = Boolean.getBoolean("edu.debug");
}
