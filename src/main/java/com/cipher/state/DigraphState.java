package com.cipher.state;

/**
 * State passed to the hidden-string digraph decoding steps. Declarations only.
 */
public final class DigraphState {
    public int position;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
