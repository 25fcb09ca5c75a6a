package com.cipher.core;

/**
 * State passed to the hidden-string decoding steps. Declarations only.
 */
public final class CipherState {
    public int key;
    public int index;
    public int offset;
    public int position;

    /**
     * Prepares the encoded characters for decoding. Declaration only: nothing is decoded, so it
     * answers null.
     */
    public static char[] prepare(long key, char[] chars, int offset) {
        return null;
    }
}
