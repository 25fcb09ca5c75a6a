package com.codec.strings;

/**
 * State passed to the hidden-string decoding steps of MarkAsReadSelections. Declarations only.
 */
public final class DecoderState {
    public int position;
    public int offset;

    public static char[] prepare(long key, char[] chars, int caret) {
        return chars;
    }
}
