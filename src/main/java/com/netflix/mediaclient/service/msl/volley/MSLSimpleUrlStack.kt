package com.netflix.mediaclient.service.msl.volley

import android.content.Context
import com.android.volley.toolbox.HurlStack
import com.netflix.mediaclient.net.HttpStack
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the data requests (MSL requests prepared by the MSL agent) over the connections of
 * [networkManager], each given [timeoutMs] to connect and to read.
 */
class MSLSimpleUrlStack(
    private val context: Context,
    private val networkManager: HttpStack,
    private val timeoutMs: Int,
) : HurlStack() {
    override fun createConnection(url: URL): HttpURLConnection =
        networkManager.openConnection(url).apply {
            connectTimeout = timeoutMs
            readTimeout = timeoutMs
        }
}
