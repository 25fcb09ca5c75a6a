/*
 * Declares the achievement events the sync and requests send, with defaults that route
 * ErrorReporter.report and logError into reportError and logSyncResult into sendReadReceipt. An
 * implementer supplies only the abstract event methods; the defaults forward arguments without
 * changing them. The trace id rides in the gameId parameter of these calls. logSyncResult passes
 * its trigger as the player argument.
 */
package com.netflix.games.progression.achievements.a

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementMethod
import com.netflix.games.progression.achievements.AchievementSyncStatus
import com.netflix.games.progression.achievements.logging.ErrorReporter

/**
 * The achievement events [AchievementLogger] sends; the sync and the requests report through it
 * as their ErrorReporter and logger (the `gameId` of these events carries the request's trace id).
 */
interface AchievementEvents : ErrorReporter {
    /**
     * Starts an unlock's event pair; endUnlock closes it with the status and success flag.
     */
    fun unlockAchievement(gameId: String, achievementId: String)
    /**
     * value is an integer the caller supplies alongside the status.
     */
    fun endUnlock(gameId: String, achievementId: String?, method: AchievementMethod, achievementName: String, value: Int, success: Boolean, metadata: AchievementMetadata?)
    fun listAchievements(gameId: String)
    /**
     * achievements may be null when the list call produced none.
     */
    fun endListAchievements(gameId: String, achievementId: String?, method: AchievementMethod, achievements: List<Achievement>?, success: Boolean, metadata: AchievementMetadata?)
    fun showAchievementsPanel(gameId: String)
    fun endShowAchievementsPanel(gameId: String, method: AchievementMethod, success: Boolean)
    fun showNotification(achievementId: String, source: NotificationSource, names: List<String>, metadata: AchievementMetadata?)
    /**
     * player and gameId are nullable, so a receipt can be sent without either.
     */
    fun sendReadReceipt(method: AchievementMethod, achievementId: String, value: Int, metadata: AchievementMetadata?, player: String?, gameId: String?)
    fun delayedDelivery(value: Int, achievementId: String, names: List<String>, metadata: AchievementMetadata?, gameId: String?)
    /**
     * The one sink for errors: both report and logError end here.
     */
    fun reportError(method: AchievementMethod, action: AchievementActionType, value: Int, achievementId: String?, throwable: Throwable, gameId: String?)

    /**
     * Fulfils ErrorReporter, so anything holding an ErrorReporter reaches reportError with traceId
     * as its gameId.
     */
    override fun report(status: AchievementMethod, action: AchievementActionType, value: Int, achievementId: String?, throwable: Throwable, traceId: String?) =
        reportError(status, action, value, achievementId, throwable, traceId)

    /**
     * Same forwarding as report, under the name the logger callers use.
     */
    fun logError(status: AchievementMethod, action: AchievementActionType, value: Int, achievementId: String?, throwable: Throwable, traceId: String?) =
        reportError(status, action, value, achievementId, throwable, traceId)

    /** A read receipt the server took for [achievementId], with the notification bits it was shown with. */
    fun logSyncResult(status: AchievementSyncStatus, achievementId: String, notificationBits: Int, metadata: AchievementMetadata?, traceId: String?, trigger: String?) =
        sendReadReceipt(status, achievementId, notificationBits, metadata, trigger, traceId)
}
