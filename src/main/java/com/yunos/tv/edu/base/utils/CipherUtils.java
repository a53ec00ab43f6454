package com.yunos.tv.edu.base.utils;

import android.util.Base64;

/**
 * Encodings of content sent to the gateway.
 */
public class CipherUtils {

    public static byte[] encodeBase64(byte[] data) {
        // NO_WRAP keeps the output on one line.
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /** The form the VIP gateway takes content in: URL-safe Base64, ASCII only. */
    public static byte[] encode(byte[] data) {
        // URL_SAFE writes '-' and '_' instead of '+' and '/'.
        return Base64.encode(data, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
