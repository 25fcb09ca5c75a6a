package com.netflix.games.social

/** Social switches the SDK config does not carry. */
object SocialFeatures {
    /**
     * Whether NRTS events are recorded for the social web view's metrics. The social web view
     * (SocialWebViewActivity, WebViewController) is not in the build and the SDK config has no
     * switch for it, so they are not.
     */
    fun isWebViewMetricsEnabled(): Boolean = false
}
