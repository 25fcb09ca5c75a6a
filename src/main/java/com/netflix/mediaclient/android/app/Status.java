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
}
