package com.decoder.state;

/**
 * State passed to the hidden-string decoding steps of FirebaseConfigSelections. Declarations only.
 */
public final class DecoderState {
    public int index;
    public char current;
}
