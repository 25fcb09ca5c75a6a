package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import org.robolectric.RuntimeEnvironment
import com.android.volley.toolbox.HurlStack
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.net.DefaultHttpStack
import com.apollographql.apollo.ApolloClient
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixGraphQlConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The engine needs Android's Volley classes but not the game's start, so a plain Application is used.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetflixHttpEngineTest {
    private val loopback = LoopbackGraphQL()
    private lateinit var queue: RequestQueue
    private val requests get() = loopback.requests

    @Before
    fun start() {
        // Canned body, shaped as GetSlotIdsQuery's data, that the server answers with.
        loopback.answer = """{"data":{"ngpProgress_slots":[{"slotClientId":"slot-a","currentSnapshot":{"id":"snap-1"}}]}}"""
        // The data queue as the network agent builds it.
        queue = DefaultHttpStack(RuntimeEnvironment.getApplication())
            .newRequestQueue(NoCache(), BasicNetwork(HurlStack()), "msl")
        // The queue must be running before the query, because the engine only hands requests to it
        // through the sender.
        queue.start()
    }

    @After
    fun stop() {
        queue.stop()
        loopback.close()
    }

    @Test
    fun queryGoesOutAsMslVolleyRequestAndIsParsed() = runBlocking {
        val url = loopback.url
        // Stands in for the network agent: the MSL agent would give the endpoint, here the loopback server.
        val sender = object : NetflixDataRequestSender {
            override fun addRequest(request: com.netflix.mediaclient.servicemgr.NetflixDataRequest?): Boolean {
                // The cast fails the test if the engine sends any other request type.
                val msl = request as MSLVolleyRequest<*>
                msl.setUrl(url)
                queue.add(msl)
                return true
            }
        }
        // serverUrl and the engine's config both use the loopback URL, and the sender also sets it
        // on each request.
        val client = ApolloClient.Builder()
            .serverUrl(url)
            .httpEngine(NetflixGraphQlConfig(url, sender).httpEngine())
            .build()

        // use closes the client after the single execute, even if it throws.
        val response = client.use { it.query(GetSlotIdsQuery()).execute() }

        val slot = response.dataOrThrow().ngpProgress_slots.single()
        assertEquals("slot-a", slot.slotClientId)
        assertEquals("snap-1", slot.currentSnapshot.id)
        // Exactly one request reached the server, and its body names the operation.
        assertTrue(requests.single().contains("NgpProgressGetSlotIds"))
    }
}
