package com.netflix.games.messaging.deeplinks

import com.netflix.games.Callback
import java.net.URL

/**
 * Deep links into the game: create them and read the context a link carries.
 */
public interface DeepLinksApi {
    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("getDeepLinkContext"))
    public fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)

    public fun createDeepLink(config: DeepLinkConfig, resultCallback: Callback<URL>)

    public fun getDeepLinkContext(deepLinkUrl: String, resultCallback: Callback<DeepLinkContext>)
}
