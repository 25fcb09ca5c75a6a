package com.netflix.games.messaging.deeplinks.data

import com.netflix.games.ResultHolder
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/**
 * Server side of deep links: generates a link and reads a link's context, each result with the
 * request's trace id.
 */
internal interface DeepLinkDataSource {
    suspend fun generateLink(linkId: String, authToken: String, payload: String?): ResultHolder<URL>

    suspend fun getLinkContext(linkId: String, authToken: String, deviceId: String): ResultHolder<DeepLinkContext>
}
