package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

/**
 * Serializable, so implementing fields must be serializable or marked transient.
 */
public interface Status extends Serializable
{
    String getMessage();
    
    StatusCode getStatusCode();
    
    boolean isError();
    
    boolean isReported();
    
    boolean isSuccess();

    /** Whether the UI should show {@link #getDisplayMessage()}; only statuses that carry one say so. */
    default boolean shouldShowMessage() {
        return false;
    }

    /** {@link #getStatusCode()}, as the access service names it. */
    default StatusCode statusCode() {
        return getStatusCode();
    }

    /** {@link #isSuccess()}, as the access service names it. */
    default boolean isSucceeded() {
        return isSuccess();
    }

    /** A message meant for the user, or null. */
    default String getDisplayMessage() {
        return null;
    }
}
