package com.netflix.android.volley;

/**
 * The fork's request type; parsing, delivery, retry and priority ({@code Request.Priority}) are
 * Volley's own {@link com.android.volley.Request}.
 */
public abstract class Request<T> extends com.android.volley.Request<T>
{
    public Request(final int method, final String url, final com.android.volley.Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
