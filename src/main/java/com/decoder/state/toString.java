package com.decoder.state;

/**
 * State passed to the hidden-string decoding steps of UnlockSelections. Declarations only.
 */
public final class toString {
    public int CompositeMetrics;
    public int diff;
}
