package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * An Apollo interceptor for persisted queries.
 *
 * @param queryMethod The HTTP method to use for non-mutation operations.
 * @param mutationMethod Stored but not used; mutations are always sent with POST.
 */
class PersistedQueryInterceptor(
    private val queryMethod: HttpMethod,
    private val mutationMethod: HttpMethod
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // Only mutations are excluded, so subscriptions also take queryMethod.
        val useGet = request.operation !is Mutation<*>
        // The document text is never sent, so the server must already know the operation; no retry
        // with the full document follows.
        val newRequest = request
            .newBuilder()
            .httpMethod(if (useGet) queryMethod else HttpMethod.Post)
            .sendDocument(false)
            .addExecutionContext(PersistedQueryFlag(true))
            .build()

        // The flow is cold: the request runs only when collected, and again on each new
        // collection.
        return flow {
            chain
                .proceed(newRequest)
                .collect(PersistedQueryCollector(this@PersistedQueryInterceptor, newRequest, this))
        }
    }

    /**
     * Companion object for the PersistedQueryInterceptor.
     */
    companion object {
        /**
         * Matching ignores case; a null error list counts as no match.
         */
        fun isPersistedQueryNotFound(metrics: PersistedQueryInterceptor, errors: List<Error>?): Boolean =
            errors?.any { it.message.equals("PersistedQueryNotFound", ignoreCase = true) } ?: false

        fun isPersistedQueryNotSupported(metrics: PersistedQueryInterceptor, errors: List<Error>?): Boolean =
            errors?.any { it.message.equals("PersistedQueryNotSupported", ignoreCase = true) } ?: false

        /**
         * The flag records the given value; the collector always passes true.
         */
        fun <D : Operation.Data> withPersistedQueryContext(
            metrics: PersistedQueryInterceptor,
            response: ApolloResponse<D>,
            sendDocument: Boolean
        ): ApolloResponse<D> =
            response.newBuilder().addExecutionContext(PersistedQueryResponseFlag(sendDocument)).build()
    }

    /**
     * A context element used by the PersistedQueryInterceptor.
     *
     * @param enabled Indicates whether persisted queries are enabled.
     */
    class PersistedQueryFlag(val enabled: Boolean) : ExecutionContext.Element {
        /**
         * The companion Key lets callers look the flag up as context[PersistedQueryFlag].
         */
        companion object Key : ExecutionContext.Key<PersistedQueryFlag>

        override val key: ExecutionContext.Key<*>
            get() = Key
    }

    /**
     * Added to every response that passed the persisted-query checks.
     *
     * @param sendDocument The value withPersistedQueryContext was given.
     */
    class PersistedQueryResponseFlag(val sendDocument: Boolean) : ExecutionContext.Element {
        companion object Key : ExecutionContext.Key<PersistedQueryResponseFlag>

        override val key: ExecutionContext.Key<*>
            get() = Key
    }
}
