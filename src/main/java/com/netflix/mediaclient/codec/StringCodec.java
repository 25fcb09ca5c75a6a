package com.netflix.mediaclient.codec;

/**
 * Decoder that files with hidden string literals call for their text. Declarations only: nothing
 * is decoded, so every call answers null.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static Object decode(int first, char second, int third) {
        return null;
    }
}
