package com.netflix.games.messaging.deeplinks.fetch

import com.netflix.games.messaging.deeplinks.provider.DeepLinkContextProvider
import com.netflix.games.messaging.deeplinks.provider.DeepLinkUrlProvider

/** Creates a link for the current profile ([DeepLinkUrlProvider]). */
internal typealias DeepLinkFetcher = DeepLinkUrlProvider

/** Reads an opened link's context for the current profile ([DeepLinkContextProvider]). */
internal typealias DeepLinkContextFetcher = DeepLinkContextProvider
