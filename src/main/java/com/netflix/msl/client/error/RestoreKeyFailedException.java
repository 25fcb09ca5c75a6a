package com.netflix.msl.client.error;

/**
 * Thrown when the device's crypto layer fails to restore key.
 */
@SuppressWarnings("serial")
public class RestoreKeyFailedException extends Exception {
    public RestoreKeyFailedException(final String message) {
        super(message);
    }

    public RestoreKeyFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
