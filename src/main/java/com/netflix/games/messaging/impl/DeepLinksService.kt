package com.netflix.games.messaging.impl

import com.netflix.games.messaging.api.DeepLinkHandler

/** [DeepLinksClientImpl] reaches the deep links service under this name. */
internal typealias DeepLinksService = DeepLinkHandler
