package com.netflix.nfgsdk.internal.qoe.api.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.network.http.HttpInterceptor;

import org.json.JSONException;

/**
 * Cache helper for Apollo GraphQL calls: stores responses, derives a cache key per request and
 * exposes an HTTP interceptor.
 */
public interface ApolloRequestHelper {
    <D extends Operation.Data> void storeResponse(ApolloCall<D> request, ApolloResponse<D> response, String clientContextName);

    void clearKey(String diagnosticsPath);

    public void clearKey(String cacheKey, String cacheHeaderKey);

    public HttpInterceptor httpInterceptor();

    /**
     * The config is read as JSON, so malformed input surfaces as JSONException.
     */
    public void applyConfig(String cacheConfig) throws JSONException;

    public void putValue(String cacheKey, String diagnosticsPath);

    public void setToken(String token);

    public<D extends Operation.Data> String cacheKeyFor(ApolloCall<D> request);
}
