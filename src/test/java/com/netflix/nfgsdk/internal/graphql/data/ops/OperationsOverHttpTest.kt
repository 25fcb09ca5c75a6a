package com.netflix.nfgsdk.internal.graphql.data.ops

import com.apollographql.apollo.ApolloClient
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

class OperationsOverHttpTest {
    private lateinit var server: HttpServer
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
    }

    @After
    fun stop() = server.stop(0)

    private fun client() = ApolloClient.Builder()
        .serverUrl("http://127.0.0.1:${server.address.port}/graphql")
        .build()

    @Test
    fun querySlotIdsParsesTheSlots() = runBlocking {
        answer = """{"data":{"ngpProgress_slots":[{"slotClientId":"slot-a","currentSnapshot":{"id":"snap-1"}}]}}"""
        val response = client().use { it.query(GetSlotIdsQuery()).execute() }

        val slot = response.dataOrThrow().ngpProgress_slots.single()
        assertEquals("slot-a", slot.slotClientId)
        assertEquals("snap-1", slot.currentSnapshot.id)
        assertTrue(requests.single().contains("NgpProgressGetSlotIds"))
    }

    @Test
    fun mutationSendsTheTokenAndReadsTheFailureBranch() = runBlocking {
        answer = """{"data":{"ngpCreateGamingWebSocketAccessToken":""" +
            """{"__typename":"NGPCreateGamingWebSocketAccessTokenFailure","reason":"PASSPORT_INVALID"}}}"""
        val response = client().use { it.mutation(WebsocketAccessTokenMutation("cbor-token")).execute() }

        val outcome = response.dataOrThrow().ngpCreateGamingWebSocketAccessToken
        assertNull(outcome.onNGPCreateGamingWebSocketAccessTokenSuccess)
        assertEquals(RequestResourceLocationType.PASSPORT_INVALID, outcome.onNGPCreateGamingWebSocketAccessTokenFailure!!.reason)
        assertTrue(requests.single().contains("\"mslMasterTokenCbor\":\"cbor-token\""))
    }
}
