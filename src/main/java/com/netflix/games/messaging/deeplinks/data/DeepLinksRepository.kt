package com.netflix.games.messaging.deeplinks.data

/** The deep-link providers reach the server side ([DeepLinkDataSource]) under this name. */
internal typealias DeepLinksRepository = DeepLinkDataSource
