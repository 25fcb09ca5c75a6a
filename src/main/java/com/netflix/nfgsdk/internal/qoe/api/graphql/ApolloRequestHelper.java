package com.netflix.nfgsdk.internal.qoe.api.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.network.http.HttpInterceptor;

import org.json.JSONException;

/**
 * QoE tracker of Apollo GraphQL calls (reached as RequestTracker): gives each request a user
 * action id, is told of its start, response and end, and exposes an HTTP interceptor.
 */
public interface ApolloRequestHelper {
    <D extends Operation.Data> void onResponse(ApolloCall<D> request, ApolloResponse<D> response, String clientContextName);

    void clearKey(String diagnosticsPath);

    public void onRequestStart(String cacheKey, String cacheHeaderKey);

    public HttpInterceptor httpInterceptor();

    /**
     * The config is read as JSON, so malformed input surfaces as JSONException.
     */
    public void applyConfig(String cacheConfig) throws JSONException;

    public void onRequestEnd(String cacheKey, String diagnosticsPath);

    public void setToken(String token);

    public<D extends Operation.Data> String createUserActionId(ApolloCall<D> request);
}
