package com.netflix.games.social.ui.webview

import android.content.Context
import org.json.JSONObject

/** The social web view's metrics collector: records the social events the web view shows. */
interface WebViewMetricsCollector {
    fun record(event: JSONObject)

    companion object {
        fun getInstance(context: Context): WebViewMetricsCollector =
            throw UnsupportedOperationException("the social web view is not in the build")
    }
}
