package com.yunos.tv.edu.base.utils;

import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Digests, URL encoding and the "null" text check.
 */
public class HashUtil {

    /** The MD5 of the text's UTF-8 bytes as 32 lower-case hex characters. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // A null text also ends in IllegalStateException, as a missing MD5 provider does.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masked to 0-255 so negative bytes print as two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True for the text a missing value becomes ("null", in any case, around blanks). */
    public static boolean isNullString(String text) {
        // null itself is false; only the four-letter text matches.
        return text != null && "null".equalsIgnoreCase(text.trim());
    }

    public static String encodeUrl(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            // Falls back to the text unencoded.
            return text;
        }
    }
}
