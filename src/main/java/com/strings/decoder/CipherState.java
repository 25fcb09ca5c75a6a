package com.strings.decoder;

/**
 * State passed to the hidden-string decoding steps of NotificationsConfigurationQuery_ResponseAdapter.
 * Declarations only.
 */
public final class CipherState {
    public int index;
    public char value;
}
