package com.netflix.games.social.ui

/**
 * All values are seconds: 60 for background setup, and 10 each for open-view setup and opening the
 * view. [url] is the social web app's address; none without a config naming it.
 */
data class WebViewConfig(
    val backgroundSetupTimeoutSeconds: Int = 60,
    val openViewSetupTimeoutSeconds: Int = 10,
    val openViewTimeoutSeconds: Int = 10,
    val url: String? = null,
) {
    /**
     * The empty companion object lets extension functions be declared on WebViewConfig.Companion.
     */
    companion object {
    }
}
