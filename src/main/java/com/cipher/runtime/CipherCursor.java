package com.cipher.runtime;

/**
 * Cursor passed to the hidden-string decoding steps. Declarations only: it decodes nothing.
 */
public final class CipherCursor {
    public int index;
}
