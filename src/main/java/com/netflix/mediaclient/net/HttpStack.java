/*
 * Contract for building request queues and opening connections, either as a plain
 * HttpURLConnection or as a header-carrying request connection with a tag.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.Cache;
import com.netflix.android.volley.Network;
import com.netflix.android.volley.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public interface HttpStack {
    RequestQueue newRequestQueue(Cache cache, Network network, String name);

    HttpURLConnection openConnection(URL url) throws IOException;

    com.netflix.msl.client.a.HttpConnection openRequest(String url, Map<String, String> headers, Object tag) throws IOException;
}
