package com.yunos.tv.edu.config;

/**
 * Durations (ms) of the lists' scroll, focus move and item animations.
 */
public class ViewConstants {
    /**
     * Not final, so the durations can be changed at run time.
     */
    public static int SCROLL_DURATION = 300;
    public static int FOCUS_DURATION = 200;
    public static int ANIM_DURATION = 200;
}
