package com.netflix.msl.client.error;

/**
 * Thrown when the device's crypto layer fails to verify.
 */
@SuppressWarnings("serial")
public class VerifyFailedException extends Exception {
    public VerifyFailedException(final String message) {
        super(message);
    }

    public VerifyFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
