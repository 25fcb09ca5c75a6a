package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.network.request.model.RequestType
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateSsoTokenRequestTest {
    private lateinit var server: HttpServer
    private lateinit var apollo: ApolloClient
    private val requests = mutableListOf<String>()
    private var answer = ""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            val body = answer.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        apollo = ApolloClient.Builder().serverUrl("http://127.0.0.1:${server.address.port}/graphql").build()
    }

    @After
    fun stop() {
        apollo.close()
        server.stop(0)
    }

    // The GraphQL client the request is given, sending straight over HTTP to the loopback server.
    private val client = object : GraphQLClient {
        override suspend fun <Q : Query.Data> query(query: Query<Q>, tag: String, label: String): ApolloResponse<Q> =
            apollo.query(query).execute()

        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, type: RequestType, tag: String, enabled: Boolean, label: String,
        ): ApolloResponse<M> = apollo.mutation(mutation).execute()
    }

    @Test
    fun createsTheToken() = runBlocking {
        answer = """{"data":{"createSSOToken":"sso-token-1"}}"""

        val result = CreateSsoTokenRequest(client).execute()

        assertEquals("sso-token-1", result.token)
        assertEquals(CommonStatus.OK, result.status)
        assertTrue(requests.single().contains("NgpCreateSSOToken"))
    }
}
