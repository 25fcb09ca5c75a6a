package com.netflix.msl;

/**
 * Unchecked exception for faults of the client itself (a state the code should never reach).
 */
@SuppressWarnings("serial")
public class MslInternalException extends RuntimeException {
    public MslInternalException(final String message) {
        super(message);
    }

    public MslInternalException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
