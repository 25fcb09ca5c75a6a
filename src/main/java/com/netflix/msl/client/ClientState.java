package com.netflix.msl.client;

/**
 * Holds the primary and the fallback boot key types and at most one recorded failure. A null
 * failure means no error.
 */
public final class ClientState {
    private final com.netflix.msl.client.config.BootKey.Type primary;

    private final com.netflix.msl.client.config.BootKey.Type secondary;

    private Failure error;

    public ClientState(com.netflix.msl.client.config.BootKey.Type primary1, com.netflix.msl.client.config.BootKey.Type secondary1) {
        this.primary = primary1;
        this.secondary = secondary1;
    }

    public final boolean hasError() {
        return this.error != null;
    }

    /**
     * Passing null clears the failure, so hasError returns false afterwards.
     */
    public final void setError(Failure error) {
        this.error = error;
    }
    public static class Failure {

        private final Throwable cause;
        private boolean retryable;
         public Failure(Throwable cause, boolean retryable) {
            this.cause = cause;
            this.retryable = retryable;
        }
    }
}
