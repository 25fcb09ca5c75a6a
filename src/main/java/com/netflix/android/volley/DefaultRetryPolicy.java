package com.netflix.android.volley;

/** Timeout, retry count and backoff of a request; Volley's own {@link com.android.volley.DefaultRetryPolicy}. */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy
{
    public DefaultRetryPolicy(final int initialTimeoutMs, final int maxNumRetries, final float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
