package com.netflix.android.volley;

/** The fork's network type; performing a request is Volley's own {@link com.android.volley.Network}. */
public interface Network extends com.android.volley.Network
{
}
