/*
 * Adapts the client's NetworkAgent to the MSL NetworkProvider interface. Endpoint URLs come from
 * the agent's API endpoint registry, and fixed paths are returned as literals. Connectivity is
 * read through the agent's client context, and connections are opened through the agent's
 * HttpStack. The only state held is the agent passed in at construction, which each call reads
 * again.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.net.HttpStack;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.mediaclient.util.NetworkUtils;
import com.netflix.msl.client.config.NetworkProvider;
import com.netflix.msl.client.a.HttpConnection;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class NetworkProviderImpl implements NetworkProvider {
    private final NetworkAgent networkAgent;

    NetworkProviderImpl(NetworkAgent networkAgent) {
        this.networkAgent = networkAgent;
    }

    @Override
    public URL getGroovyApiUri(String clientProviderIgnored) {
        // The client-provider argument is not used, so the registry always gets the same fixed
        // path under /msl.
        return this.networkAgent.getApiEndpointRegistry().getApiUri("/msl/android/7.64/api");
    }

    @Override
    public String getApiEndpointPath() {
        return "/android/7.64/api";
    }

    @Override
    public URL getAppbootUri(String clientProvider) {
        // Unlike the API URI lookup, the appboot and logging lookups pass the client provider on
        // to the registry.
        return this.networkAgent.getApiEndpointRegistry().getSharkbootUri(clientProvider);
    }

    @Override
    public String getClientLoggingUri(String clientProvider) {
        return this.networkAgent.getApiEndpointRegistry().getLogsUrl(clientProvider);
    }

    @Override
    public String getFullLoggingPath() {
        // This is the same literal that getFullLegacyLoggingPath returns, so a change to one path
        // must be copied to the other.
        return "/log/androidgame/cl/2";
    }

    public String getConfigUri(String clientVersion) {
        return null;
    }

    public String getFullLegacyLoggingPath() {
        return "/log/androidgame/cl/2";
    }

    @Override
    public boolean isConnectedOrConnecting() {
        return NetworkUtils.isNetworkConnected(this.networkAgent.getClientContext().getContext());
    }

    /**
     * Only str, map and obj reach the HttpStack, and the list argument is not passed on.
     */
    @Override
    public HttpConnection createSimpleURLConnection(String str, Map<String, String> map, Object obj, List<Object> list) throws IOException {
        // The HttpStack is fetched from the agent on each call, because this class caches nothing.
        HttpStack netManager = this.networkAgent.getNetworkManager();
        Request.Priority priority = Request.Priority.NORMAL;
        return netManager.openRequest(str, map, obj);
    }
}
