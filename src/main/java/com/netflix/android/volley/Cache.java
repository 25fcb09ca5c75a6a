package com.netflix.android.volley;

/** The fork's cache type; entries and storage are Volley's own {@link com.android.volley.Cache}. */
public interface Cache extends com.android.volley.Cache
{
}
