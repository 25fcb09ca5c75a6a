/*
 * Runs ApolloMetricsClient end to end against a LoopbackGraphQL server, with a real Volley request
 * queue in between. The client helper builds a NetflixApolloClientHolder on a NetflixGraphQlConfig
 * whose sender points each MSLVolleyRequest at the loopback URL and queues it. start must build
 * and start the queue before any test calls client, and stop shuts down both the queue and the
 * server. One test checks that a query is sent and parsed; the other records a RequestTracker's
 * callbacks to fix their order and the headers its id produces.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.android.volley.toolbox.HurlStack
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.net.DefaultHttpStack
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClientHolder
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixGraphQlConfig
import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The client needs Android's Volley classes but not the game's start, so a plain Application is used.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApolloMetricsClientTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and recorded
     * requests.
     */
    private val loopback = LoopbackGraphQL()
    private lateinit var queue: RequestQueue
    /**
     * A getter, so each read sees the bodies the server has received so far.
     */
    private val requests get() = loopback.requests

    @Before
    fun start() {
        // Canned body, shaped as GetSlotIdsQuery's data, that the server answers with.
        loopback.answer = """{"data":{"ngpProgress_slots":[{"slotClientId":"slot-a","currentSnapshot":{"id":"snap-1"}}]}}"""
        // NoCache keeps a response from being served again from a cache between requests.
        queue = DefaultHttpStack(RuntimeEnvironment.getApplication())
            .newRequestQueue(NoCache(), BasicNetwork(HurlStack()), "msl")
        queue.start()
    }

    @After
    fun stop() {
        queue.stop()
        loopback.close()
    }

    // Stands in for the network agent: the MSL agent would give the endpoint, here the loopback server.
    private fun client(tracker: RequestTracker?): GraphQLClient {
        val url = loopback.url
        val sender = object : NetflixDataRequestSender {
            override fun addRequest(request: com.netflix.mediaclient.servicemgr.NetflixDataRequest?): Boolean {
                // The cast assumes the engine sends only MSLVolleyRequest; any other type fails
                // the test with a ClassCastException.
                val msl = request as MSLVolleyRequest<*>
                // The sender picks the endpoint here, so the request is retargeted before it is
                // queued.
                msl.setUrl(url)
                queue.add(msl)
                return true
            }
        }
        // The same tracker goes to the holder and the client, so both the HTTP headers and the
        // start, response and end callbacks reach it. With null the query runs untracked.
        return ApolloMetricsClient(NetflixApolloClientHolder(NetflixGraphQlConfig(url, sender), tracker), tracker)
    }

    @Test
    fun queryGoesThroughHolderAndEngineAndIsParsed() = runBlocking {
        val response = client(null).query(GetSlotIdsQuery())

        // single() fails unless exactly one slot came back.
        val slot = response.dataOrThrow().ngpProgress_slots.single()
        assertEquals("slot-a", slot.slotClientId)
        assertEquals("snap-1", slot.currentSnapshot.id)
        // Exactly one request reached the server, and its body names the GetSlotIds operation.
        assertTrue(requests.single().contains("NgpProgressGetSlotIds"))
    }

    @Test
    fun trackerIsToldInOrderAndItsIdGoesOutAsHeaders() = runBlocking {
        val events = mutableListOf<String>()
        val tracker = object : RequestTracker {
            // The fixed id ua-1 later shows up as the cache key in start and end, as the context
            // name in onResponse and as the value of two headers.
            override fun <D : Operation.Data> createUserActionId(request: ApolloCall<D>): String = "ua-1"
            override fun onRequestStart(cacheKey: String?, cacheHeaderKey: String?) { events += "start $cacheKey $cacheHeaderKey" }
            override fun <D : Operation.Data> onResponse(request: ApolloCall<D>, response: ApolloResponse<D>, clientContextName: String?) {
                events += "response $clientContextName ${response.data != null}"
            }
            override fun onRequestEnd(cacheKey: String?, diagnosticsPath: String?) { events += "end $cacheKey $diagnosticsPath" }
            override fun httpInterceptor(): HttpInterceptor = object : HttpInterceptor {
                override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
                    // Only X-Netflix headers are recorded, in the order the request carries them.
                    events += "http " + request.method + " " + request.headers.filter { it.name.startsWith("X-Netflix") }
                        .joinToString { it.name + "=" + it.value }
                    return chain.proceed(request)
                }
            }
            override fun clearKey(diagnosticsPath: String?) = Unit
            override fun applyConfig(cacheConfig: String?) = Unit
            override fun setToken(token: String?) = Unit
        }

        // The tag comes out as the X-Netflix-Internal-Profile-Guid header.
        client(tracker).query(GetSlotIdsQuery(), tag = "profile-1")

        // Expected order: start comes before the HTTP call, then the interceptor sees a Post, then
        // onResponse runs with parsed data, then end. cacheHeaderKey and diagnosticsPath both come
        // out as the operation name NgpProgressGetSlotIds.
        assertEquals(
            listOf(
                "start ua-1 NgpProgressGetSlotIds",
                "http Post X-Netflix-Internal-Volley-Priority=NORMAL, X-Netflix.tracing.cl.userActionId=ua-1, " +
                    "X-Netflix.request.toplevel.uuid=ua-1, X-Netflix-Internal-Profile-Guid=profile-1",
                "response ua-1 true",
                "end ua-1 NgpProgressGetSlotIds",
            ),
            events,
        )
    }
}
