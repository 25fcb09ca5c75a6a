package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.api.config.GraphQlConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixHttpRequestComposer
import com.netflix.nfgsdk.internal.graphql.impl.request.PersistedQueryInterceptor
import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holder class for the Apollo client.
 *
 * @property config The GraphQL configuration.
 * @param requestTracker The QoE controller's request tracker (its dataCollector), null without QoE.
 * @constructor Creates a new instance of the Apollo client holder.
 */
class NetflixApolloClientHolder(private val config: GraphQlConfig, requestTracker: RequestTracker?) {
    companion object : LogTag("NetflixApolloClient")

    /**
     * A null dispatcher from the config means Apollo work runs on Dispatchers.IO.
     */
    private val dispatcher: CoroutineDispatcher = config.dispatcher() ?: Dispatchers.IO

    /**
     * The Apollo client instance.
     */
    val apolloClient: ApolloClient

    init {
        Log.debug(logTag, "Building ApolloClient")

        val apolloClientBuilder = ApolloClient.Builder().dispatcher(dispatcher)

        val networkTransportBuilder = HttpNetworkTransport.Builder()
        networkTransportBuilder.httpRequestComposer(NetflixHttpRequestComposer(config.name()))
        networkTransportBuilder.httpEngine(config.httpEngine())

        // If a QoE request tracker is available, register its interceptor with the network
        // transport builder.
        requestTracker?.let {
            networkTransportBuilder.addInterceptor(it.httpInterceptor())
        }

        apolloClientBuilder.networkTransport(networkTransportBuilder.build())
        // Both methods are POST, so queries go out with POST as well; mutations use POST no matter
        // what is passed.
        apolloClientBuilder.addInterceptor(
            PersistedQueryInterceptor(
                HttpMethod.Post,
                HttpMethod.Post,
            )
        )

        // The client is built once, when the holder is created; each holder builds its own client
        // and transport.
        apolloClient = apolloClientBuilder.build()
    }
}
