package com.netflix.games.social.ui.webview

/**
 * Implementers override only the callbacks they need. Neither callback returns a value.
 */
interface MetricsObserver {
    // Both callbacks do nothing by default.
    fun collectMetrics(metricsCollector: MetricRecorder) { }
    fun onWebViewEvent(event: WebViewEvent) { }
}
