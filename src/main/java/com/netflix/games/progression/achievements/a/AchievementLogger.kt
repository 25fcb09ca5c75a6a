/*
 * Turns achievement calls from the game into logging events and hands each one to a single
 * ClLogger. Start calls (unlockAchievement, listAchievements, showAchievementsPanel) emit
 * AchievementEventStart, and the matching end calls emit AchievementEventEnd with the outcome.
 * Notifications, read receipts, delayed deliveries and errors each use their own event type. Every
 * event is built fresh on each call, with the gameplay session id and SDK type read from
 * NetflixPlatformProvider at that moment. The class keeps no state between calls, so nothing here
 * links a start event to its end event.
 */
package com.netflix.games.progression.achievements.a

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementMethod
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The logger can be passed in. Otherwise each instance creates its own DefaultClLogger, and every
 * method below sends its event through it.
 */
internal class AchievementLogger(
    private val logger: ClLogger = DefaultClLogger(),
) : AchievementEvents {
    /**
     * Wraps the single achievement id in a one-element array, because the start event takes an
     * array of ids.
     */
    override fun unlockAchievement(gameId: String, achievementId: String) {
        logger.log(
            AchievementEventStart(
                gameId,
                arrayOf(achievementId),
                AchievementActionType.achievementUnlock,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * The result carries the achievement by name in a one-element array, while the id is passed
     * separately and may be null. The method is recorded by its enum name, and the Int value is
     * widened to Long.
     */
    override fun endUnlock(
        gameId: String,
        achievementId: String?,
        method: AchievementMethod,
        achievementName: String,
        value: Int,
        success: Boolean,
        metadata: AchievementMetadata?,
    ) {
        logger.log(
            AchievementEventEnd(
                achievementId,
                value.toLong(),
                AchievementActionType.achievementUnlock,
                method.name,
                gameId,
                success,
                arrayOf(achievementName),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Sends an empty id array, since a list request targets no particular achievement.
     */
    override fun listAchievements(gameId: String) {
        logger.log(
            AchievementEventStart(
                gameId,
                arrayOf(),
                AchievementActionType.listAchievements,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun endListAchievements(
        gameId: String,
        achievementId: String?,
        method: AchievementMethod,
        achievements: List<Achievement>?,
        success: Boolean,
        metadata: AchievementMetadata?,
    ) {
        // The value slot is fixed at 0L. Names are mapped from the returned achievements, so three
        // achievements give a three-element array. A null list gives a null array, not an empty
        // one.
        logger.log(
            AchievementEventEnd(
                achievementId,
                0L,
                AchievementActionType.listAchievements,
                method.name,
                gameId,
                success,
                achievements?.map { it.name }?.toTypedArray(),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Like listAchievements, this start event has no achievement ids.
     */
    override fun showAchievementsPanel(gameId: String) {
        logger.log(
            AchievementEventStart(
                gameId,
                arrayOf(),
                AchievementActionType.showAchievementsPanel,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun endShowAchievementsPanel(
        gameId: String,
        method: AchievementMethod,
        success: Boolean,
    ) {
        // Opening the panel involves no single achievement, so the id and metadata are null, the
        // value is 0L and the names array is empty.
        logger.log(
            AchievementEventEnd(
                null,
                0L,
                AchievementActionType.showAchievementsPanel,
                method.name,
                gameId,
                success,
                arrayOf(),
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Records where the notification came from through source. Unlike the start and end events,
     * this one carries no gameId.
     */
    override fun showNotification(
        achievementId: String,
        source: NotificationSource,
        names: List<String>,
        metadata: AchievementMetadata?,
    ) {
        logger.log(
            AchievementShowNotification(
                AchievementActionType.showAchievementNotification,
                achievementId,
                names.toTypedArray(),
                metadata,
                source,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Both gameId and player may be null and are passed through unchanged. The single achievement
     * id is wrapped in a one-element array.
     */
    override fun sendReadReceipt(
        method: AchievementMethod,
        achievementId: String,
        value: Int,
        metadata: AchievementMetadata?,
        player: String?,
        gameId: String?,
    ) {
        logger.log(
            AchievementReadReceipt(
                gameId,
                value.toLong(),
                AchievementActionType.achievementReadReceipt,
                method.name,
                player,
                arrayOf(achievementId),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Uses achievementUnlock as its action type, so a delayed delivery shares that action type
     * with the unlock events. The id is passed alone, and the names are passed as an array.
     */
    override fun delayedDelivery(value: Int, achievementId: String, names: List<String>, metadata: AchievementMetadata?, gameId: String?) {
        logger.log(
            AchievementDelayedDelivery(
                gameId,
                value.toLong(),
                AchievementActionType.achievementUnlock,
                achievementId,
                null,
                names.toTypedArray(),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Tags every error with ErrorType.achievementsApi, and the caller chooses the action.
     */
    override fun reportError(method: AchievementMethod, action: AchievementActionType, value: Int, achievementId: String?, throwable: Throwable, gameId: String?) {
        // A null achievementId becomes an empty id array rather than an array holding null. The
        // stack text comes from a new Exception that wraps the throwable as its cause. That
        // Exception takes the throwable's message, or the method name if the message is null, so a
        // message-less failure in a method named X reads "X". The method's code is sent as a
        // string.
        logger.log(
            AchievementError(
                action,
                0L,
                method.name,
                arrayOf(achievementId).filterNotNull().toTypedArray(),
                0L,
                0L,
                null,
                ErrorType.achievementsApi,
                gameId,
                ErrorDetails(
                    method.name,
                    method.code.toString(),
                    null,
                    Log.getStackTraceString(Exception(throwable.message ?: method.name, throwable)),
                    null,
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }
}
