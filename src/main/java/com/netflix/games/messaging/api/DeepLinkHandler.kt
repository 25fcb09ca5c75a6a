/*
 * Declares the deep links service's contract: handling a received link returns a synchronous
 * Outcome, while creating a link from a config and reading a link's context suspend and return a
 * NetflixResult.
 */
package com.netflix.games.messaging.api

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/**
 * The deep links service behind [com.netflix.games.messaging.deeplinks.DeepLinksApi]
 * ([com.netflix.games.messaging.deeplinks.DeepLinksServiceImpl]).
 */
internal interface DeepLinkHandler {
    fun handleDeepLinkReceived(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, Error>

    suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    /** The name the API client calls [handleDeepLinkReceived] by. */
    fun handleDeepLink(deepLinkURL: String, processedByGame: Boolean) = handleDeepLinkReceived(deepLinkURL, processedByGame)

    /**
     * Handling a received link fails in two ways: Blank keeps the url it was given, and Thrown
     * carries the throwable.
     */
    sealed interface Error {
        data class Blank(val url: String) : Error

        data class Thrown(val throwable: Throwable) : Error
    }
}
