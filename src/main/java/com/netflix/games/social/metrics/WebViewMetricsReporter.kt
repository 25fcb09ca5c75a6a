package com.netflix.games.social.metrics

import com.netflix.games.social.tracking.WebViewEventTracker

/** Where the social web view's view model reports its errors. */
interface MetricsReporter {
    fun reportError(code: Int)
}

/** Logs each social web view error as the web view's error event. */
class DefaultMetricsReporter(private val tracker: WebViewEventTracker = WebViewEventTracker()) : MetricsReporter {
    override fun reportError(code: Int) = tracker.onErrorOccurred(code)
}
