package com.netflix.games.messaging.data

/** [com.netflix.games.messaging.deeplinks.DeepLinksApiFactory] builds the API client under this name. */
internal typealias DeepLinksApiImpl = com.netflix.games.messaging.impl.DeepLinksClientImpl
