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

    /** The names the deep-link providers call: a link for [payload], the context of the link [url]. */
    suspend fun generateDeepLink(profileGuid: String, requestId: String, payload: String?) =
        generateLink(profileGuid, requestId, payload)

    suspend fun getDeepLinkContext(profileGuid: String, requestId: String, url: String) =
        getLinkContext(profileGuid, requestId, url)
}
