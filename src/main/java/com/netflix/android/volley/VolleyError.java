/*
 * Volley's error type under the fork's package, so ServerError and NoConnectionError can extend
 * it; each constructor passes its arguments to Volley's matching one.
 */
package com.netflix.android.volley;

/**
 * The fork's error type; the work is Volley's own {@link com.android.volley.VolleyError}.
 */
public class VolleyError extends com.android.volley.VolleyError
{
    public VolleyError() {
        super();
    }

    public VolleyError(final com.android.volley.NetworkResponse response) {
        super(response);
    }

    public VolleyError(final String message) {
        super(message);
    }

    public VolleyError(final String message, final Throwable cause) {
        super(message, cause);
    }

    public VolleyError(final Throwable cause) {
        super(cause);
    }
}
