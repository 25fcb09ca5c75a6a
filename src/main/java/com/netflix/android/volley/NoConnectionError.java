package com.netflix.android.volley;

/** No connection could be made. */
public class NoConnectionError extends VolleyError
{
    public NoConnectionError() {
        super();
    }

    public NoConnectionError(final Throwable reason) {
        super(reason);
    }
}
