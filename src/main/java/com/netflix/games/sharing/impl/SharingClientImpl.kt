package com.netflix.games.sharing.impl

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.SharingApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SharingClientImpl — implementation of the [SharingApi] contract.
 *
 * Launches each request on its own [coroutineContext] and forwards it to [service].
 */
class SharingClientImpl(
    private val service: SharingService,
    override val logger: Logger,
    override val tag: String = "SharingClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Loggable,
    SharingApi,
    CoroutineScope {

    /**
     * Returns at once. Logging and the service call run later in a coroutine on [coroutineContext]
     * (Dispatchers.IO by default), so the caller is never blocked and gets no result back.
     */
    override fun showShareModal(config: ShareModalConfig) {
        launch {
            logDebug("showShareModal(config=$config")
            service.showShareModal(config)
        }
    }
}
