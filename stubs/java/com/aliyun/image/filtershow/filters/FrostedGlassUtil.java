package com.aliyun.image.filtershow.filters;

/**
 * Stand-in for the image filter library's FrostedGlassUtil: whether the device can do the
 * frosted-glass effect (the stand-in {@code android.widget.FrostedGlass} always can).
 */
public class FrostedGlassUtil {

    public static boolean isValid() {
        return true;
    }
}
