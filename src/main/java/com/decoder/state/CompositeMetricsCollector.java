package com.decoder.state;

/**
 * State passed to the hidden-string decoding steps of RecaptchaResultInputAdapter. Declarations only.
 */
public final class CompositeMetricsCollector {
    public int index;
    public char current;
}
