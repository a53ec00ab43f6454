package com.yunos.tv.edu.base.utils;

/**
 * Text helpers: image addresses.
 */
public class StringUtils {
    /** Appended to a picture's address to get it at the card size from the image server. */
    public static String imageSuffix = "_262x393.jpg";

    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }
}
