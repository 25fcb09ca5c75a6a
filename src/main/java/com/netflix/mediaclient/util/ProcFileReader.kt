package com.netflix.mediaclient.util

import android.content.Context

/**
 * The sign-up page's links: its address, and the address with an auto-login token. The page's
 * address is named nowhere in the code (no constant, no configuration field), so asking for it
 * throws saying so.
 */
object ProcFileReader {
    fun getAuthentication(context: Context): String =
        throw UnsupportedOperationException("the sign-up page's address is named nowhere in the code")

    /** [url] with the auto-login [token] (and [esn], when given) as query parameters. */
    fun buildUrl(url: String, token: String?, esn: String?, inApp: Boolean): String =
        android.net.Uri.parse(url).buildUpon().apply {
            appendQueryParameter("inapp", inApp.toString())
            token?.let { appendQueryParameter("nftoken", it) }
            esn?.let { appendQueryParameter("esn", it) }
        }.build().toString()
}
