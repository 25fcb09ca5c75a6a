package com.strings.cipher;

/**
 * Cipher-state holder handed to the reflectively loaded decoding methods of files with hidden
 * string literals. Declarations only: it carries the key and position and decodes nothing.
 */
public final class CipherState {
    public int key;
    public int index;
}
