package com.netflix.nfgsdk.internal.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.service.network.request.model.RequestType
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** Test server on 127.0.0.1 answering every GraphQL request with [answer]; keeps the bodies it got. */
internal class LoopbackGraphQL : AutoCloseable {
    val requests = mutableListOf<String>()
    var answer = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/graphql") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            val body = answer.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("X-Netflix-TraceId", "trace-${requests.size}")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** The server's GraphQL endpoint, http://127.0.0.1:PORT/graphql. */
    val url = "http://127.0.0.1:${server.address.port}/graphql"

    /** An Apollo client pointed at [url]; closed by [close]. */
    val apollo = ApolloClient.Builder().serverUrl(url).build()

    /**
     * The GraphQLClient role over this server. Like the program's ApolloMetricsClient it runs
     * executeV3, so a network failure is thrown rather than carried in the response.
     */
    val client = object : GraphQLClient {
        override suspend fun <Q : Query.Data> query(query: Query<Q>, tag: String, label: String): ApolloResponse<Q> =
            apollo.query(query).executeV3()

        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, type: RequestType, tag: String, enabled: Boolean, label: String,
        ): ApolloResponse<M> = apollo.mutation(mutation).executeV3()
    }

    /** Stops answering; later requests fail at the network. */
    fun stopServer() = server.stop(0)

    override fun close() {
        apollo.close()
        server.stop(0)
    }
}
