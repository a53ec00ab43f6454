package com.yunos.tv.edu.base.info;

/**
 * The app's product id (setting {@code edu.pid}).
 */
public class ProductIdInfo {

    public static String getPid() {
        // Unset gives an empty string, never null.
        return System.getProperty("edu.pid", "");
    }
}
