package com.netflix.android.volley;

import java.util.Map;

/** A raw network answer (status, body, headers); Volley's own {@link com.android.volley.NetworkResponse}. */
public class NetworkResponse extends com.android.volley.NetworkResponse
{
    @SuppressWarnings("deprecation")
    public NetworkResponse(final int statusCode, final byte[] data, final Map<String, String> headers, final boolean notModified) {
        super(statusCode, data, headers, notModified);
    }
}
