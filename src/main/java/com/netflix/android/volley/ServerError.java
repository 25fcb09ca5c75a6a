package com.netflix.android.volley;

/** The server answered with an error status. */
public class ServerError extends VolleyError
{
    public ServerError() {
        super();
    }

    public ServerError(final com.android.volley.NetworkResponse response) {
        super(response);
    }
}
