package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.api.config.GraphQlConfig
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.NetflixHttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Netflix GraphQL configuration class.
 *
 * @property name The value handed to the HTTP request composer.
 * @property sender The network sender for Netflix data requests.
 * @constructor Creates a new instance of `NetflixGraphQlConfig`.
 */
class NetflixGraphQlConfig(
    private val name: String,
    sender: NetflixDataRequestSender
) : GraphQlConfig {

    /**
     * One engine per config; httpEngine() hands back this same instance on every call.
     */
    private val engine: NetflixHttpEngine = NetflixHttpEngine(sender)
    /**
     * Nothing in this class assigns it, so dispatcher() returns null and the client holder falls
     * back to Dispatchers.IO.
     */
    private var dispatcher: CoroutineDispatcher? = null

    /**
     * Returns the HTTP engine used for GraphQL requests.
     *
     * @return The HTTP engine used for GraphQL requests.
     */
    override fun httpEngine(): HttpEngine {
        return engine
    }

    /**
     * Returns the value handed to the HTTP request composer.
     *
     * @return The value handed to the HTTP request composer.
     */
    override fun name(): String {
        return name
    }

    /**
     * Returns the coroutine dispatcher used for GraphQL requests, if specified.
     *
     * @return The coroutine dispatcher used for GraphQL requests, or null if not specified.
     */
    override fun dispatcher(): CoroutineDispatcher? {
        return dispatcher
    }
}
