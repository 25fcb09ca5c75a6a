package com.netflix.games.social.data

/** The social UI agent's list pieces' name for the friends list load. */
internal typealias SocialListLoader = com.netflix.games.social.loaders.PlayerListLoader

/** The social UI agent's name for the player lookup by handle. */
internal typealias LatestDiffFetcher = com.netflix.games.social.repository.PlayerLookup
