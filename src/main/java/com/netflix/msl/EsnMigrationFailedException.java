package com.netflix.msl;

/**
 * An ESN migration attempt failed.
 */
@SuppressWarnings("serial")
public class EsnMigrationFailedException extends Exception {
    public EsnMigrationFailedException() {
        super();
    }

    public EsnMigrationFailedException(final String message) {
        super(message);
    }
}
