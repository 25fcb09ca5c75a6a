package com.netflix.msl.client.error;

/**
 * Thrown when the device's crypto layer fails to provide key response.
 */
@SuppressWarnings("serial")
public class ProvideKeyResponseFailedException extends Exception {
    public ProvideKeyResponseFailedException(final String message) {
        super(message);
    }

    public ProvideKeyResponseFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
