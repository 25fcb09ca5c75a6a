package com.netflix.msl.client.error;

/**
 * Thrown when the device's crypto layer fails to sign.
 */
@SuppressWarnings("serial")
public class SignFailedException extends Exception {
    public SignFailedException(final String message) {
        super(message);
    }

    public SignFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
