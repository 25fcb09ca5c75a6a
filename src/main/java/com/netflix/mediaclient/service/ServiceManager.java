package com.netflix.mediaclient.service;

import android.content.Context;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The started SDK as the server-time estimate (TimeRecorder) reads it: its context and when it
 * started. Null until the platform's client context is set.
 */
public final class ServiceManager {
    private final PlatformClientContext clientContext;

    private ServiceManager(PlatformClientContext clientContext) {
        this.clientContext = clientContext;
    }

    public static ServiceManager getInstance() {
        PlatformClientContext clientContext = PlatformClientContextProvider.getPlatformClientContext();
        return clientContext == null ? null : new ServiceManager(clientContext);
    }

    public Context getContext() {
        return clientContext.getContext();
    }

    /** When the client context was created, at the SDK's start. */
    public long getStartTimeMs() {
        return clientContext.getTimestamp();
    }
}
