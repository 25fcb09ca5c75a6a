package com.cipher.core;

/**
 * State passed to the hidden-string decoding steps. Declarations only.
 */
public final class CipherState {
    public int key;
    public int index;
}
