/*
 * Supplies HTTP plumbing from a stored Context: raw URL connections with fixed timeouts, a request
 * queue wired with a logging dispatcher factory and main-thread delivery, and one
 * SimpleUrlConnection per openRequest call. The class holds no state besides the Context, so each
 * method builds fresh objects on every call.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.android.volley.Cache;
import com.netflix.android.volley.ExecutorDelivery;
import com.netflix.android.volley.Network;
import com.netflix.android.volley.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class DefaultHttpStack implements HttpStack {
    private final Context context;

    public DefaultHttpStack(Context context) {
        this.context = context;
    }

    @Override // com.netflix.mediaclient.net.HttpStack
    public final HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Both timeouts are in milliseconds, so a stalled connect or a stalled read fails after 5
        // seconds with an exception from the caller's read or connect.
        httpURLConnection.setConnectTimeout(5000);
        httpURLConnection.setReadTimeout(5000);
        return httpURLConnection;
    }

    @Override // com.netflix.mediaclient.net.HttpStack
    public final RequestQueue newRequestQueue(Cache cache, Network network, String name) {
        LoggingDispatcherFactory loggingDispatcherFactory = new LoggingDispatcherFactory(this.context, true);
        // ExecutorDelivery is given a Handler on the main looper, so parsed responses and errors
        // are posted back to the main thread rather than the dispatcher threads.
        return new RequestQueue(cache, network, 4, new ExecutorDelivery(new Handler(Looper.getMainLooper())), name, loggingDispatcherFactory);
    }

    @Override // com.netflix.mediaclient.net.HttpStack
    public final com.netflix.msl.client.a.HttpConnection openRequest(String url, Map<String, String> headers, Object tag) throws IOException {
        // The SimpleUrlConnection constructor already opens and configures the connection, so this
        // call can throw for a malformed URL.
        return new SimpleUrlConnection(url, headers, tag);
    }
}
