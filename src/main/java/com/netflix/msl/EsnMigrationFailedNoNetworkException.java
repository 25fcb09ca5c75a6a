package com.netflix.msl;

/**
 * An ESN migration was required but could not run because there was no network.
 */
@SuppressWarnings("serial")
public class EsnMigrationFailedNoNetworkException extends EsnMigrationFailedException {
    public EsnMigrationFailedNoNetworkException(final String message) {
        super(message);
    }
}
