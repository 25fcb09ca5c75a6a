package com.netflix.msl.client;

/**
 * Holds two client stores and at most one recorded failure. A null failure means no error.
 */
public final class ClientState {
    private final com.netflix.msl.client.context.store.ClientStore primary;

    private final com.netflix.msl.client.context.store.ClientStore secondary;

    private Failure error;

    public ClientState(com.netflix.msl.client.context.store.ClientStore primary1, com.netflix.msl.client.context.store.ClientStore secondary1) {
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
