/*
 * Sends generated Apollo operations to a LoopbackGraphQL server and checks both ends: the parsed
 * response and the request body the server kept. Each test sets answer, the body returned for any
 * request, before executing. After each test, the Apollo client and the server are closed.
 */
package com.netflix.nfgsdk.internal.graphql.data.ops

import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationsOverHttpTest {
    /**
     * JUnit creates a new instance per test method, so each test gets its own server and an empty
     * request list.
     */
    private val loopback = LoopbackGraphQL()
    private val requests get() = loopback.requests
    /**
     * Delegates to the loopback's property, so setting answer here changes what the server sends.
     */
    private var answer by loopback::answer

    @After
    fun stop() = loopback.close()

    @Test
    fun querySlotIdsParsesTheSlots() = runBlocking {
        answer = """{"data":{"ngpProgress_slots":[{"slotClientId":"slot-a","currentSnapshot":{"id":"snap-1"}}]}}"""
        // Uses execute rather than the loopback's executeV3 client; dataOrThrow then throws if the
        // response carries no data.
        val response = loopback.apollo.query(GetSlotIdsQuery()).execute()

        val slot = response.dataOrThrow().ngpProgress_slots.single()
        assertEquals("slot-a", slot.slotClientId)
        assertEquals("snap-1", slot.currentSnapshot.id)
        // The single kept request body must carry the operation name NgpProgressGetSlotIds.
        assertTrue(requests.single().contains("NgpProgressGetSlotIds"))
    }

    @Test
    fun mutationSendsTheTokenAndReadsTheFailureBranch() = runBlocking {
        answer = """{"data":{"ngpCreateGamingWebSocketAccessToken":""" +
            """{"__typename":"NGPCreateGamingWebSocketAccessTokenFailure","reason":"PASSPORT_INVALID"}}}"""
        val response = loopback.apollo.mutation(WebsocketAccessTokenMutation("cbor-token")).execute()

        // __typename selects the inline fragment, so only the failure branch is filled and the
        // success branch stays null.
        val outcome = response.dataOrThrow().ngpCreateGamingWebSocketAccessToken
        assertNull(outcome.onNGPCreateGamingWebSocketAccessTokenSuccess)
        assertEquals(RequestResourceLocationType.PASSPORT_INVALID, outcome.onNGPCreateGamingWebSocketAccessTokenFailure!!.reason)
        // Variables are serialized into the body as JSON, so the token appears as a quoted
        // mslMasterTokenCbor field.
        assertTrue(requests.single().contains("\"mslMasterTokenCbor\":\"cbor-token\""))
    }
}
