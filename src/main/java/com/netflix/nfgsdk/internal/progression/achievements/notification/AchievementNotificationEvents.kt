/*
 * Turns achievement notification display and tap callbacks into logged events, tagging each with
 * the source string fixed at construction and the current game SDK type. Both callbacks build the
 * name array and call buildMetadata, so the two events carry matching fields for the same batch.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.progression.achievements.api.AchievementNotificationReporter

class AchievementNotificationEvents(private val source: String) : AchievementNotificationReporter {

    /**
     * Logs the shown event for a batch. Names keep the list order, and an empty batch still logs,
     * with empty names and null metadata.
     */
    override fun onShown(ach: List<Achievement>) {
        val names = ach.map { it.name() }
        Logger.logEvent(
            AchievementNotificationShown(
                AppView.achievementUnlockedNotification,
                names.toTypedArray(),
                buildMetadata(ach),
                source,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun onSelected(ach: List<Achievement>) {
        val names = ach.map { it.name() }
        Logger.logEvent(
            AchievementNotificationSelected(
                AppView.achievementUnlockedNotification,
                names.toTypedArray(),
                buildMetadata(ach),
                CommandValue.SelectCommand,
                source,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    private fun buildMetadata(ach: List<Achievement>): AchievementMetadata? {
        if (ach.isEmpty()) return null
        // Statuses other than Unlocked and Locked fall into neither id array but still appear in
        // trackingNames. For [A unlocked, B locked] this gives unlockedIds [A's id], lockedIds
        // [B's id] and trackingNames [A's name, B's name].
        val unlocked = ach.filter { it.status() is AchievementStatus.Unlocked }
        val locked = ach.filter { it.status() is AchievementStatus.Locked }
        val unlockedIds = unlocked.map { it.trackingId() }.toTypedArray()
        val lockedIds = locked.map { it.trackingId() }.toTypedArray()
        val trackingNames = ach.map { it.trackingName() }.toTypedArray()
        // The constructor takes unlocked ids first, then tracking names, then locked ids.
        return AchievementMetadata(unlockedIds, trackingNames, lockedIds)
    }
}
