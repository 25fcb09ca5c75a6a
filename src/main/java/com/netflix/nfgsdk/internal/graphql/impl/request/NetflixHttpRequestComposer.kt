package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo.api.http.HttpRequestComposer

/**
 * Composes the HTTP requests of the GraphQL client for [serverUrl]: the body, headers and
 * method (GET or POST, as the request says) are Apollo's own composition.
 */
class NetflixHttpRequestComposer(serverUrl: String) :
    HttpRequestComposer by DefaultHttpRequestComposer(serverUrl)
