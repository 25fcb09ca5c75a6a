/*
 * Runs real RequestQueue instances with a Network that answers every request with a 200 and the
 * body "pong", while a LoggingDispatcherFactory supplies the dispatchers. The first test records
 * the thread name the network call runs on and the thread the response is delivered on. It expects
 * the queue name "msl" and the main looper's thread. The second test tags a request, cancels that
 * tag before the queue starts, and waits on a finished listener to show the request ends without
 * delivery. Both tests pump the main looper by hand, because ExecutorDelivery posts to a
 * main-looper Handler and Robolectric runs that looper only when idled.
 */
package com.netflix.mediaclient.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.android.volley.Response
import com.netflix.android.volley.ExecutorDelivery
import com.netflix.android.volley.Network
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.NoCache
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggingDispatcherFactoryTest {
    @Test
    fun queuedRequestRunsOnTheFactoryDispatcherAndIsDeliveredOnTheMainThread() {
        val context: Context = RuntimeEnvironment.getApplication()
        val performedOn = AtomicReference<String>()
        val network = object : Network {
            override fun performRequest(request: com.android.volley.Request<*>): com.android.volley.NetworkResponse {
                // The recorded name is later compared with "msl", the name given to the queue, to
                // show the request ran on a factory-made dispatcher.
                performedOn.set(Thread.currentThread().name)
                return NetworkResponse(200, "pong".toByteArray(), emptyMap(), false)
            }
        }
        // Built as DefaultHttpStack builds its queues.
        val queue = RequestQueue(NoCache(), network, 4, ExecutorDelivery(Handler(Looper.getMainLooper())), "msl",
            LoggingDispatcherFactory(context, true))
        val delivered = AtomicReference<String>()
        val deliveredOn = AtomicReference<Thread>()
        val request = object : Request<String>(com.android.volley.Request.Method.GET, "http://127.0.0.1/ping", null) {
            override fun parseNetworkResponse(response: com.android.volley.NetworkResponse): Response<String> =
                Response.success(String(response.data), null)

            override fun deliverResponse(response: String) {
                deliveredOn.set(Thread.currentThread())
                delivered.set(response)
            }
        }

        queue.start()
        queue.add(request)
        // Polls for up to 5 s and idles the main looper on each pass so the posted delivery can
        // run; the loop ends as soon as a value is delivered.
        val deadline = System.currentTimeMillis() + 5_000
        while (delivered.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        queue.stop()

        assertEquals("pong", delivered.get())
        assertEquals("msl", performedOn.get())
        assertEquals(Looper.getMainLooper().thread, deliveredOn.get())
    }

    @Test
    fun taggedRequestCancelledByTagIsNotDelivered() {
        val context: Context = RuntimeEnvironment.getApplication()
        val network = object : Network {
            override fun performRequest(request: com.android.volley.Request<*>): com.android.volley.NetworkResponse =
                NetworkResponse(200, "pong".toByteArray(), emptyMap(), false)
        }
        val queue = RequestQueue(NoCache(), network, 1, ExecutorDelivery(Handler(Looper.getMainLooper())), "msl",
            LoggingDispatcherFactory(context, true))
        val delivered = AtomicReference<String>()
        val request = object : Request<String>(com.android.volley.Request.Method.GET, "http://127.0.0.1/ping", null) {
            override fun parseNetworkResponse(response: com.android.volley.NetworkResponse): Response<String> =
                Response.success(String(response.data), null)

            override fun deliverResponse(response: String) {
                delivered.set(response)
            }
        }
        request.setTag("screen")
        val finished = CountDownLatch(1)
        queue.addRequestFinishedListener<Any> { finished.countDown() }

        queue.add(request)
        // The tag is cancelled before start, so the request is already cancelled when a dispatcher
        // takes it. The test expects it still to finish, releasing the latch, without a response.
        queue.cancelAll("screen")
        queue.start()
        val done = finished.await(5, TimeUnit.SECONDS)
        // Idling once more lets any delivery still posted to the main looper run before delivered
        // is checked for null.
        shadowOf(Looper.getMainLooper()).idle()
        queue.stop()

        assertTrue(request.isCanceled)
        assertTrue(done)
        assertNull(delivered.get())
    }
}
