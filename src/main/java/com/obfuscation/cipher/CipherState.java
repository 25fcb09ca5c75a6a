package com.obfuscation.cipher;

/**
 * State passed to the hidden-string decoding steps. Declarations only.
 */
public final class CipherState {
    public int index;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
