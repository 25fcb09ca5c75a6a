/*
 * Runs one unlock for the held profile. When a profile is set, it first sends that profile's
 * queued unlocks and syncs reads. It then passes the unlock to AchievementUnlocker with a check
 * that compares the client's current profile against the held one. With a null profile the two
 * earlier steps are skipped, and the unlocker receives null.
 */
package com.netflix.games.progression.achievements.operations

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.common.ProfileProvider
import com.netflix.games.progression.achievements.UnlockResult
import com.netflix.games.progression.achievements.client.AchievementsClient
import com.netflix.games.progression.achievements.db.AchievementStore
import com.netflix.games.progression.achievements.logging.UnlockEventLogger
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker
import com.netflix.games.settings.SdkSettings

/**
 * One unlock for [profileGuid] through [AchievementUnlocker]. The profile's unlocks still waiting for the server
 * (made offline) are sent first.
 */
internal class UnlockAchievementOperation(
    private val profileGuid: String?,
    private val store: AchievementStore,
    private val client: AchievementsClient,
    private val settings: SdkSettings,
) {
    suspend fun execute(achievementId: String, requestId: String): UnlockResult {
        // These steps run only when profileGuid is not null. They run before the new unlock, so
        // older unlocks reach the server first.
        profileGuid?.let { AchievementUnlocker.sendUnlockEvents(it, store, client, UnlockEventLogger()) }
        profileGuid?.let { client.syncReads(it, store, requestId) }
        // This is evaluated on each call. With a null profileGuid it is true only when the
        // client's profileGuid() is also null.
        val selected = ProfileProvider { client.profileGuid() == profileGuid }
        return AchievementUnlocker(profileGuid, store, client, selected).unlockAchievement(achievementId, requestId)
    }

    /**
     * eventTypeFor ignores its argument. Every id, null included, gives the name of
     * achievementUnlock.
     */
    companion object {
        /** The event an unlock is reported under. */
        fun eventTypeFor(achievementId: String?): String = AchievementActionType.achievementUnlock.name
    }
}
