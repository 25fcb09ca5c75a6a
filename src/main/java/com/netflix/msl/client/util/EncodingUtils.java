package com.netflix.msl.client.util;

import android.util.Base64;

/**
 * Text form of MSL encodings for the stores: Base64 on one line.
 */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static String encodeToString(final byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
