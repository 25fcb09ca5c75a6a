package com.netflix.games.api.leaderboard

import com.netflix.games.player.profiles.Profile

/**
 * One leaderboard row as the leaderboard model hands it out (see the internal LeaderboardEntry).
 */
interface LeaderboardEntryInfo {
    fun getPosition(): Int

    fun getRank(): Int

    fun getScore(): Long

    fun getProfile(): Profile
}
