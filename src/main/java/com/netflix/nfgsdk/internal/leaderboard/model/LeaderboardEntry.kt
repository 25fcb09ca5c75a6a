/*
 * Read-only leaderboard row exposed through LeaderboardEntryInfo, with value equality over its
 * five constructor fields.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardEntryInfo
import com.netflix.games.player.profiles.Profile

internal class LeaderboardEntry(
    private val position: Int,
    private val rank: Int,
    private val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntryInfo {
    /**
     * Built once per entry from playerId and handle, so getProfile returns the same object on
     * every call; equals and hashCode ignore it and compare the raw fields instead.
     */
    private val profile = Profile(playerId, handle)

    override fun getPosition(): Int {
        return position
    }

    override fun getRank(): Int {
        return rank
    }

    override fun getScore(): Long {
        return score
    }

    override fun getProfile(): Profile {
        return profile
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntry) return false

        if (position != other.position) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        if (playerId != other.playerId) return false
        if (handle != other.handle) return false

        return true
    }

    /**
     * Standard 31-multiplier hash: position 2 and rank 3 give 31*2+3 = 65 before score and
     * playerId are folded in, and a null handle adds 0.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + rank
        result = 31 * result + score.hashCode()
        result = 31 * result + playerId.hashCode()
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardEntryImpl(position=$position, rank=$rank, score=$score, playerId=$playerId, handle=$handle)"
    }
}
