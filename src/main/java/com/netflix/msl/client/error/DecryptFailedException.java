package com.netflix.msl.client.error;

/**
 * Thrown when the device's crypto layer fails to decrypt.
 */
@SuppressWarnings("serial")
public class DecryptFailedException extends Exception {
    public DecryptFailedException(final String message) {
        super(message);
    }

    public DecryptFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
