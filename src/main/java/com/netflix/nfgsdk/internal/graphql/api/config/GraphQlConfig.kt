package com.netflix.nfgsdk.internal.graphql.api.config

import com.apollographql.apollo.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the Apollo client is built from: the HTTP engine, the name handed to the request composer,
 * and the dispatcher (null: the client holder's default).
 */
interface GraphQlConfig {
    fun httpEngine(): HttpEngine

    fun name(): String

    fun dispatcher(): CoroutineDispatcher?
}
