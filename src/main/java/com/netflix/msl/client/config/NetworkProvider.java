/*
 * Gives per-ESN endpoints for app boot, the API and client logging, path strings, a connectivity
 * check, and HTTP connections built from method, headers, cookies and crypto contexts.
 */
package com.netflix.msl.client.config;

import com.netflix.msl.client.a.HttpConnection;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface NetworkProvider {
    URL getAppbootUri(String esn);

    URL getGroovyApiUri(String esn);

    HttpConnection createSimpleURLConnection(String method, Map<String, String> headerMap, Object cookies, List<Object> cryptoContexts) throws IOException;

    boolean isConnectedOrConnecting();

    String getFullLoggingPath();

    String getApiEndpointPath();

    String getClientLoggingUri(String esn);
}
