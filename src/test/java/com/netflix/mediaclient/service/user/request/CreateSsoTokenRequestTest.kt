/*
 * Runs CreateSsoTokenRequest against a local GraphQL loopback server. The test sets the canned
 * JSON answer and hands the request a GraphQLClient that forwards directly to the loopback's
 * Apollo client. It then checks the parsed token, the status and the operation name the server
 * received. The loopback is closed after each test.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.network.request.model.RequestType
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateSsoTokenRequestTest {
    private val loopback = LoopbackGraphQL()
    private val apollo get() = loopback.apollo
    private val requests get() = loopback.requests
    /**
     * Delegates to the loopback's answer property, so assigning answer sets the server's reply.
     */
    private var answer by loopback::answer

    @After
    fun stop() = loopback.close()

    // The GraphQL client the request is given, sending straight over HTTP to the loopback server.
    private val client = object : GraphQLClient {
        // The tag, label, request type and enabled flag are ignored, and each call goes straight
        // to Apollo.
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
        // single() also fails if more than one request reached the server.
        assertTrue(requests.single().contains("NgpCreateSSOToken"))
    }
}
