package com.netflix.games.social.requests

/** The social UI agent's list pieces' name for the friends list load. */
internal typealias SocialListRequest = com.netflix.games.social.loaders.PlayerListLoader
