/*
 * Turns the suspending configuration service into a callback API. Each call launches a coroutine
 * on this scope's context, which is the IO dispatcher by default. The coroutine awaits the fetch,
 * passes the result through logError, and hands the value that logError returns to the callback.
 */
package com.netflix.games.gameconfiguration.client

import com.netflix.games.Callback
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.gameconfiguration.GameConfigurationApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of the game configuration client interface.
 *
 * Provides asynchronous configuration retrieval capabilities.
 */
class GameConfigurationClientImpl(

     private val service: GameConfigurationService, override val logger: Logger,

     override val tag: String = TAG,

     override val coroutineContext: CoroutineContext = Dispatchers.IO) :
    Loggable, GameConfigurationApi, CoroutineScope {

    override fun getExperimentationPlayerConfig(customContext: Map<String, String>, callback: Callback<String>) {
        launch {
            val result = logError(service.fetchPlayerConfig(customContext))
            // The callback is always invoked on the Main dispatcher, not on the thread that ran
            // the fetch.
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    companion object {
        private const val TAG = "nf_GameConfigurationClientImpl"
    }
}
