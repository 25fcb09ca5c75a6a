package com.netflix.msl.client.error;

/**
 * Thrown when the device cannot produce key request data.
 */
@SuppressWarnings("serial")
public class KeyRequestFailedException extends Exception {
    public KeyRequestFailedException(final String message) {
        super(message);
    }

    public KeyRequestFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
