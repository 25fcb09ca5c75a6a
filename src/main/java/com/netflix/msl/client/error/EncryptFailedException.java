package com.netflix.msl.client.error;

/**
 * Thrown when the device's crypto layer fails to encrypt.
 */
@SuppressWarnings("serial")
public class EncryptFailedException extends Exception {
    public EncryptFailedException(final String message) {
        super(message);
    }

    public EncryptFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
