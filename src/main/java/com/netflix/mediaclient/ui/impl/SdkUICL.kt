package com.netflix.mediaclient.ui.impl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.mediaclient.Log

/**
 * Logs the SDK's overlay UI: the game's calls to show or hide the in-game menu button, and the
 * button appearing (a Presented event of the game menu view) or being tapped, per screen edge.
 */
open class SdkUICL(private val logger: ClLogger = ClLoggerImpl()) {
    fun logShowNetflixAccessButtonApi() = Log.i(TAG, "showNetflixAccessButton")

    fun logHideNetflixAccessButtonApi() = Log.i(TAG, "hideNetflixAccessButton")

    fun topOnShow() = presented("top")

    fun bottomOnShow() = presented("bottom")

    fun topOnHide() = Log.i(TAG, "menu button tapped (top)")

    fun bottomOnHide() = Log.i(TAG, "menu button tapped (bottom)")

    private fun presented(edge: String) {
        Log.i(TAG, "menu button shown ($edge)")
        logger.logEvent(Presented(AppView.netflixGameMenu, false, null))
    }

    private companion object {
        const val TAG = "SdkUICL"
    }
}

/** The UI logger GameAppContext gives the SDK's UI API. */
object SdkUICLImpl : SdkUICL()
