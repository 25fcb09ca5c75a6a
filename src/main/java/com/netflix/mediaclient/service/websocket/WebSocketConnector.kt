/*
 * Builds the OkHttp websocket to the push host and exposes a backoff policy for callers.
 * createSocket makes a client with a cookie jar, reads the URL from the device auth settings, and
 * adds the origin, ESN and delayed-auth-mode headers. It then hands the listener to OkHttp, which
 * opens the socket asynchronously and reports events to that listener. The nested cookie jar
 * attaches the visitor device id cookie to each request and keeps nothing from responses.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.TrafficStats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.DeviceAuthUtils
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.network.BackoffPolicy
import com.netflix.mediaclient.util.network.DeviceIdentity
import com.netflix.mediaclient.util.network.ExponentialBackoff
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A class responsible for creating and configuring a WebSocket connection
 * to the push host.
 */
class WebSocketConnector(
    private val context: Context,
    private val esn: String,
    private val userAgent: UserAgent
) {

    private val tag: String = "nf_websocket_conn"

    private val originHeader: String = "Origin"
    private val esnHeader: String = "x-netflix-esn"
    private val authModeHeader: String = "x-netflix-ws-auth-mode"
    private val authModeValue: String = "delayedAuth"
    private val originValue: String = "push.company.example"

    private val initialDelayMs = 1000
    private val jitter = 0.5
    private val factor = 2.0
    private val maxDelayMs = 60_000
    private val resetAfterMs = 15 * 60_000

    /**
     * The policy is given a 1,000 ms initial delay, 0.5 jitter, factor 2.0, a 60,000 ms cap and a
     * reset after 900,000 ms (15 × 60,000); this class never consults it itself.
     */
    val backoff: BackoffPolicy = ExponentialBackoff(
        initialDelayMs,
        jitter,
        factor,
        maxDelayMs,
        resetAfterMs
    )

    /**
     * Creates and configures a WebSocket connection.
     *
     * @return A WebSocket instance connecting to the websocket host.
     */
    public fun createSocket(listener: WebSocketListener): WebSocket {

        val okHttpClient = OkHttpClient()
        // set up OkHttp client
        val client = okHttpClient.newBuilder()
            .cookieJar(DeviceCookieJar(userAgent))
            .build()

        // A null URL here makes the url!! below throw NullPointerException before any request is
        // built.
        val url = DeviceAuthUtils.getWebSocketUrl(context)

        Log.debug(tag, "Creating websocket - connecting to WS host $url")


        // build the request with required headers
        val request = Request.Builder()
            .url(url!!)
            .addHeader(originHeader, originValue)
            .addHeader(esnHeader, esn)
            .addHeader(authModeHeader, authModeValue)
            .build()

        // Sets the calling thread's traffic stats tag to 0 so that socket traffic is attributed
        // for the platform's network accounting.
        TrafficStats.setThreadStatsTag(0)

        return client.newWebSocket(request, listener)

    }


    /**
     * Supplies the visitor device id cookie for websocket requests.
     */
    class DeviceCookieJar(private val userAgent: UserAgent) : CookieJar {

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // no-op
        }

        /**
         * Called for each request the client makes. It returns one secure, HTTP-only nfvdid cookie
         * when a non-empty visitor device id exists; otherwise it returns an empty list and the
         * request carries no cookie.
         */
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val out = mutableListOf<Cookie>()
            val nfvdid = DeviceIdentity.getVisitorDeviceId()
            if (nfvdid != null && nfvdid.isNotEmpty()) {
                out += buildCookie("nfvdid", nfvdid)
            }
            return out
        }

        private fun buildCookie(name: String, value: String) =
            Cookie.Builder().domain("company.example").path("/").name(name).value(value).httpOnly().secure().build()
    }
}
