package com.yunos.tv.edu.base.info;

/**
 * The licence holder the TV's content is broadcast under (setting {@code edu.license}); it is
 * only sent along with calls.
 */
public class LicenseInfo {

    public static String getLicense() {
        // Unset, the property falls back to "cibn".
        return System.getProperty("edu.license", "cibn");
    }
}
