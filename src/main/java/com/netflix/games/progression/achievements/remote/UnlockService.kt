package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/** The server side of the achievements: the player's list, and the unlocks sent to it. */
internal interface UnlockService {
    suspend fun fetch(profileId: String, traceId: String?): Fetched

    /** One response per answer the server gave, matched to the submitted entry by its name. */
    suspend fun submit(profileId: String, entries: List<AchievementEntry>, traceId: String?): List<Response>

    /** The player's achievements as stored entries, or null with the status of the failure. */
    class Fetched(val status: AchievementStatus, val entries: List<AchievementEntry>?)

    /** The server's answer for [entry]: on OK, the entry as now unlocked. */
    class Response(val status: AchievementStatus, val entry: AchievementEntry?, val traceId: String?)
}
