package com.yunos.tv.edu.base.utils;

/**
 * Picture URLs of the image server, which serves a picture at another size when the size
 * suffix is appended.
 */
public class UrlUtil {

    public static final String LARGE_SUFFIX = "_1920x1080.jpg";
    public static final String SMALL_SUFFIX = "_1280x720.jpg";

    /** A plain picture URL (no query, no size suffix yet). */
    public static boolean isResizableImageUrl(String url) {
        return url != null && url.startsWith("http") && url.indexOf('?') < 0
                && url.matches(".*\\.(jpg|jpeg|png|webp)") && !url.matches(".*_\\d+x\\d+\\.jpg");
    }
}
