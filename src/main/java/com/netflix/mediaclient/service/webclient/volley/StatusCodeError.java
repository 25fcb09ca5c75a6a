package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A request failure that carries the SDK status code it stands for.
 */
public class StatusCodeError extends VolleyError {
    private final StatusCode statusCode;

    public StatusCodeError(final StatusCode statusCode, final String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
