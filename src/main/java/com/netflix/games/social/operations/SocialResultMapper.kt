/*
 * Turns network results holding SocialPlayerResponse values into NetflixResult values holding
 * SocialPlayer models, keeping the data if present, otherwise the error, otherwise a generic -1
 * error. The typealias, alias methods and extension give callers other names for the same two
 * mappings.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialPlayerResponse
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toAvailability
import com.netflix.mediaclient.service.user.UserAgent

object SocialResultMapper {
    fun mapListResult(result: NetflixResult<List<SocialPlayerResponse>>): NetflixResult<List<SocialPlayer>> {
        // Present data wins even when the list is empty; entries with a null handle are dropped
        // first, so three responses with one null handle give a success of two players.
        result.data
            ?.filter { it.handle != null }
            ?.map { it.toSocialPlayer() }
            ?.let { return NetflixResult.withData(it) }

        result.error?.let {
            return NetflixResult.withError(it.code, it.message)
        }

        return NetflixResult.withError(-1, "Unknown error")
    }

    /**
     * Unlike the list mapping, no handle check is made here.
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
            ucid,
            handle,
            avatarUrl,
            toAvailability(presence),
            socialEvidences,
            socialRelationship,
            presenceAppTitle,
            presenceAppId,
            playerBlockedTimestamp,
        )
    }

    /* The repositories' names for these mappings. */
    fun toPlayer(result: NetflixResult<SocialPlayerResponse>) = mapResult(result)

    fun toPlayerList(result: NetflixResult<List<SocialPlayerResponse>>) = mapListResult(result)

    fun convert(result: NetflixResult<SocialPlayerResponse>) = mapResult(result)
}

internal typealias ResultConverter = SocialResultMapper

internal fun NetflixResult<List<SocialPlayerResponse>>.toSocialPlayersResult() = SocialResultMapper.mapListResult(this)

/**
 * Calls getCurrentPlayerId() on every access, so each read gets the id at that moment.
 */
internal val UserAgent.currentPlayerId get() = getCurrentPlayerId()
