package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialPlayerResponse
import com.netflix.games.social.ui.models.SocialAvatar
import com.netflix.games.social.ui.models.SocialPlayer

object SocialResultMapper {
    /**
     * Data takes precedence over error. Entries with a null handle or display name are dropped, so
     * an all-invalid list still comes back as success with an empty list. Neither data nor error
     * gives error -1.
     */
    fun mapListResult(result: NetflixResult<List<SocialPlayerResponse>>): NetflixResult<List<SocialPlayer>> {
        result.data
            ?.filter { it.handle() != null && it.displayName() != null }
            ?.map { it.toSocialPlayer() }
            ?.let { return NetflixResult.withData(it) }

        result.error?.let {
            return NetflixResult.withError(it.code, it.message)
        }

        return NetflixResult.withError(-1, "Unknown error")
    }

    /**
     * Unlike mapListResult, a single player is not checked for a handle or display name.
     */
    fun mapResult(result: NetflixResult<SocialPlayerResponse>): NetflixResult<SocialPlayer> {
        result.data?.let {
            return NetflixResult.withData(it.toSocialPlayer())
        }

        result.error?.let {
            return NetflixResult.withError(it.code, it.message)
        }

        return NetflixResult.withError(-1, "Unknown error")
    }

    private fun SocialPlayerResponse.toSocialPlayer(): SocialPlayer {
        return SocialPlayer(
            playerId(),
            handle(),
            displayName(),
            SocialAvatar.from(avatar()),
            status(),
            gameName(),
            isMutual(),
            isNew(),
            updatedAt(),
        )
    }
}
