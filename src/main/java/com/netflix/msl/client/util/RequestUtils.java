package com.netflix.msl.client.util;

import com.netflix.msl.client.ClientContext;

import java.io.IOException;

/**
 * Ends a request of the client: closes its response stream, if it got one.
 */
public final class RequestUtils {
    private RequestUtils() {
    }

    public static void release(final ClientContext.Request request) {
        if (request == null || request.future == null) return;
        try {
            request.future.close();
        } catch (final IOException e) {
            // The response is no longer read; a failing close changes nothing for the caller.
        }
    }
}
