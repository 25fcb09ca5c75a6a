package com.strings.codec;

/**
 * State passed to the hidden-string decoding steps of InGameEventRecord. Declarations only.
 */
public final class CodecCursor {
    public int position;
}
