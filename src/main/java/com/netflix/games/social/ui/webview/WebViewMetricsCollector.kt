package com.netflix.games.social.ui.webview

import android.content.Context
import org.json.JSONObject

/** What records the social events shown by the social web view, for its metrics. */
interface CompositeMetricsCollector {
    fun record(event: JSONObject)
}

/** The social web view's metrics collector. */
object WebViewMetricsCollector {
    fun getInstance(context: Context): CompositeMetricsCollector =
        throw UnsupportedOperationException("the social web view is not in the build")
}
