package com.stringcipher.runtime;

/**
 * State passed to the hidden-string decoding steps. Declarations only: it decodes nothing.
 */
public final class CipherState {
    public int key;
    public int index;
}
