package com.codec.runtime;

/**
 * State of a hidden-string decoding loop (declarations only: it decodes nothing).
 */
public final class DecodeState {
    public int length;
    public int index;
}
