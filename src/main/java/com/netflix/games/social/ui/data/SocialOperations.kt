package com.netflix.games.social.ui.data

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/** The social operation the service runs on one player: removing that friend. */
interface SocialOperations {
    suspend fun performOperation(playerId: String): NetflixResult<SocialOperationResult>
}
