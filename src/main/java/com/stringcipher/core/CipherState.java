package com.stringcipher.core;

/**
 * State passed to the hidden-string decoding steps. Declarations only.
 */
public final class CipherState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
