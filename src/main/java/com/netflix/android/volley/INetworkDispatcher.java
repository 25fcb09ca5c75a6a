package com.netflix.android.volley;

/** A worker that takes requests from a {@link RequestQueue}'s network queue until it is told to quit. */
public interface INetworkDispatcher
{
    void start();

    void quit();
}
