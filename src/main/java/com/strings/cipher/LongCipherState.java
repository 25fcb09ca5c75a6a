package com.strings.cipher;

/**
 * State passed to the hidden-string decoding steps. Declarations only: it decodes nothing.
 */
public final class LongCipherState {
    public int index;
    public int seed;
}
