package com.cipher.support;

/**
 * Cursor passed to the hidden-string decoding steps. Declarations only: it decodes nothing.
 */
public final class Cursor {
    public int position;
}
