/*
 * Drives DeepLinkRepository's generateLink and getLinkContext against a LoopbackGraphQL server.
 * Each test sets the JSON answer first, then checks the mapped result, the error code, the trace
 * id and the request body the server recorded. The repository gets a GraphQLClient adapter that
 * forwards each query and mutation to an Apollo client built for the loopback URL. Any exception
 * the Apollo response carries is rethrown, so the repository sees failures as throws. The loopback
 * server is closed after each test.
 */
package com.netflix.games.messaging.deeplinks

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.games.AppStartTestRunner
import com.netflix.games.messaging.deeplinks.remote.DeepLinkRepository
import com.netflix.games.messaging.deeplinks.remote.GetLinkContext.Companion.isInvalidBase64Error
import com.netflix.mediaclient.service.network.request.model.RequestType
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL

/** Deep link generation and link context through the repository against a loopback GraphQL server. */
@RunWith(AppStartTestRunner::class)
class DeepLinkRequestsTest {
    /**
     * Supplies the URL the repositories call, the answer the tests set and the requests they read
     * back.
     */
    private val loopback = LoopbackGraphQL()
    /**
     * A getter, so each read goes back to the loopback's requests and is not a value captured at
     * construction.
     */
    private val requests get() = loopback.requests
    /**
     * Delegated to the loopback's property: assigning answer here sets the loopback's answer for
     * the calls that follow.
     */
    private var answer by loopback::answer

    @After
    fun stop() = loopback.close()

    /**
     * Defaults to the live loopback URL; each call builds a new repository on a new Apollo client.
     */
    private fun repository(url: String = loopback.url) =
        DeepLinkRepository(ApolloGraphQLClient(ApolloClient.Builder().serverUrl(url).build()))

    @Test
    fun generatesALinkWithTheEncodedPayload() = runBlocking {
        answer = """{"data":{"ngpLinks_generateLink":{"__typename":"NGPLinks_GenerateLinkSuccess","link":{"url":"https://link.test/abc"}}}}"""
        val result = repository().generateLink("profile", "metric", "cGF5bG9hZA==")

        // The link's url string comes back as a java.net.URL; the expected trace id trace-1 is not
        // in the answer body above.
        assertEquals(URL("https://link.test/abc"), result.result.data)
        assertEquals("trace-1", result.traceId)
        // The payload string reaches the one recorded request exactly as it was passed in.
        assertTrue(requests.single().contains("\"payload\":\"cGF5bG9hZA==\""))
    }

    @Test
    fun oversizedPayloadGivesItsOwnCode() = runBlocking {
        answer = """{"data":{"ngpLinks_generateLink":{"__typename":"NGPLinks_PayloadSizeLimitExceededError","developerMessage":"too big"}}}"""
        val error = repository().generateLink("profile", "metric", "x").result.error!!

        // -9002 is the code this test pins for a PayloadSizeLimitExceededError, and the
        // developerMessage becomes the error's message.
        assertEquals(-9002, error.code)
        assertEquals("too big", error.message)
    }

    @Test
    fun unreachableServerIsANetworkError() = runBlocking {
        // With the server stopped, the Apollo call fails and the adapter rethrows; the repository
        // is still expected to return a result, not throw.
        loopback.stopServer()
        // A null payload is accepted by generateLink.
        val result = repository(loopback.url).generateLink("profile", "metric", null)

        assertEquals(-7, result.result.error!!.code)
        // No server reply means no trace id.
        assertNull(result.traceId)
    }

    @Test
    fun linkContextDecodesThePayload() = runBlocking {
        // The sender's player fields go through fragment/AccountResponseAdapter, whose "id" key is a
        // hidden string; a link without a sender is read here.
        answer = """{"data":{"ngpLinks_getLinkContext":{"__typename":"NGPLinks_GetLinkContextSuccess","link":{"payload":"aGk=","player":null}}}}"""
        val result = repository().getLinkContext("profile", "metric", "https://link.test/abc").result
        // Puts the error into the assertion message, so a failure shows why data was null.
        val context = result.data ?: throw AssertionError(result.error.toString())

        // The payload comes back as bytes decoded from the answer's base64 string; a null player
        // gives a null profile.
        assertArrayEquals("hi".toByteArray(), context.payload)
        assertNull(context.profile)
        // The link url is sent as the url variable of the one recorded request.
        assertTrue(requests.single().contains("\"url\":\"https://link.test/abc\""))
    }

    @Test
    fun linkContextFailures() = runBlocking {
        answer = """{"data":{"ngpLinks_getLinkContext":{"__typename":"NGPLinks_LinkNotFoundError","developerMessage":"gone"}}}"""
        // A LinkNotFoundError maps to -9001.
        assertEquals(-9001, repository().getLinkContext("p", "m", "u").result.error!!.code)

        answer = """{"data":{"ngpLinks_getLinkContext":{"__typename":"NGPLinks_GetLinkContextSuccess","link":{"payload":"%%%","player":null}}}}"""
        // A success whose payload cannot be decoded still yields an error (-1, flagged by
        // isInvalidBase64Error) rather than a thrown exception.
        val error = repository().getLinkContext("p", "m", "u").result.error!!
        assertEquals(-1, error.code)
        assertTrue(error.isInvalidBase64Error())
    }

    /** Test wiring: runs the client's operations on an Apollo client pointed at the loopback server. */
    private class ApolloGraphQLClient(private val apollo: ApolloClient) : GraphQLClient {
        /**
         * tag and label are ignored; only the query reaches Apollo.
         */
        override suspend fun <Q : Query.Data> query(query: Query<Q>, tag: String, label: String): ApolloResponse<Q> =
            apollo.query(query).execute().throwingFailure()

        /**
         * type, tag, enabled and label are ignored; only the mutation reaches Apollo.
         */
        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, type: RequestType, tag: String, enabled: Boolean, label: String,
        ): ApolloResponse<M> = apollo.mutation(mutation).execute().throwingFailure()

        // Like the SDK's client, a transport or parse failure is thrown rather than handed back.
        private fun <D : com.apollographql.apollo.api.Operation.Data> ApolloResponse<D>.throwingFailure() =
            also { response -> response.exception?.let { throw it } }
    }
}
