/*
 * Declares the suspend contract behind the game's achievements API, the result shapes of an
 * unlock, and helpers for request ids and the unlock timeout. The remaining declarations are thin
 * extensions that give platform, user-agent and reporter calls the names the achievements code
 * calls. Each reporter helper takes a requestId, which links the started, error and completed logs
 * of one call; RequestIdGenerator supplies a fresh id for each call.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.internal.TimeProvider
import com.netflix.games.progression.achievements.operations.UnlockAchievementOperation
import com.netflix.games.progression.achievements.reporting.AchievementReporter
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/** The achievements behind the game's API ([AchievementsClientImpl]), as [AchievementServiceImpl] runs them. */
internal interface AchievementService {
    /**
     * The outcome comes back as an UnlockResult whose status tells success from the kind of
     * failure.
     */
    suspend fun unlockAchievement(achievementId: String): UnlockResult

    suspend fun getAchievements(): AchievementsResult

    suspend fun showAchievementsPanel()
}

/** The client's name for opening the achievements panel. */
internal suspend fun AchievementService.showAchievementTray() = showAchievementsPanel()

/**
 * Same type as AchievementStatus under another name; values pass between the two unchanged.
 */
internal typealias UnlockStatus = AchievementStatus

/** An unlock's answer: the achievement unlocked, or why not, reported under [eventType]. */
internal sealed interface UnlockResult {
    val status: AchievementStatus
    /**
     * Null only for Failure; Unlocked and Error always carry the achievement.
     */
    val achievement: Achievement?
    val traceId: String?
    val eventType: String get() = UnlockAchievementOperation.eventTypeFor(achievement?.name)

    data class Unlocked(override val achievement: Achievement, override val traceId: String?) : UnlockResult {
        // Fixed to OK, so an Unlocked never reports any other status.
        override val status = AchievementStatus.OK
    }

    /**
     * traceId defaults to null when the caller has no trace to attach.
     */
    data class Error(
        override val status: AchievementStatus,
        override val achievement: Achievement,
        override val traceId: String? = null,
    ) : UnlockResult

    /** No unlock was tried (the platform or its parts are missing). */
    data class Failure(override val status: AchievementStatus, override val eventType: String, override val traceId: String?) : UnlockResult {
        /**
         * With no achievement, the derived eventType would be computed from a null name, so
         * Failure takes eventType from its constructor.
         */
        override val achievement: Achievement? = null
    }
}

/** The id that ties the reports of one call together. */
internal object RequestIdGenerator {
    /**
     * A new random UUID on every call, so each call's reports are keyed apart.
     */
    fun generate(): String = UUID.randomUUID().toString()
}

/** The unlock queue's clock and its checks of a waiting entry. */
internal object AchievementClock {
    /** How long an unlock may wait for the server before the entry is locked again. */
    private const val UNLOCK_TIMEOUT_MS = 7L * 24 * 60 * 60 * 1000

    /**
     * Timeout checks read time through TimeProvider, so they follow whatever clock it supplies.
     */
    fun now(): Long = TimeProvider.now()

    /**
     * A null pendingSince means not waiting and never times out. The comparison is strict: at
     * exactly UNLOCK_TIMEOUT_MS after pendingSince this is false; one millisecond later it is
     * true.
     */
    fun hasTimedOut(pendingSince: Long?): Boolean = pendingSince != null && now() - pendingSince > UNLOCK_TIMEOUT_MS

    /**
     * Null, zero and negative ids all fail; 1 is the smallest accepted value.
     */
    fun isValidNumericId(numericId: Long?): Boolean = numericId != null && numericId > 0
}

/** The context an achievement event is logged with. */
class AchievementLogContext(val requestId: String)

/**
 * Returns whatever status fetchStatus reports, suspending until it does.
 */
internal suspend fun NetflixPlatform.awaitInitialization(): Status = fetchStatus()

/**
 * The cast throws ClassCastException when the platform is not a NetflixPlatformImpl.
 */
internal fun NetflixPlatform.agentRegistry(): AgentRepository = (this as NetflixPlatformImpl).getAgentRepository()

/**
 * The context comes from PlatformClientContextProvider, not from the user agent itself, and is
 * null when the provider has none.
 */
internal fun UserAgent.getClientContext(): PlatformClientContext? = PlatformClientContextProvider.getPlatformClientContext()

/**
 * Null when the context holds no UI API.
 */
internal fun PlatformClientContext.getSdkUiApi(): SdkUiApi? = uiApi

internal fun AchievementReporter.logUnlockStarted(requestId: String, achievementId: String) =
    log(requestId, "unlock started $achievementId")

internal fun AchievementReporter.logUnlockError(requestId: String, status: AchievementStatus, achievementId: String, suppressNotification: Boolean) =
    log(requestId, "unlock $achievementId failed: $status (notifications suppressed: $suppressNotification)")

/**
 * The success flag passed to update is true only for OK; the text line is logged after update, and
 * update's return value is the result.
 */
internal fun AchievementReporter.logUnlockCompleted(
    requestId: String,
    eventType: String,
    status: AchievementStatus,
    achievementId: String,
    unlockRetryCount: Int,
    suppressNotification: Boolean,
    metadata: AchievementMetadata?,
) = update(requestId, AchievementLogContext(requestId), status == AchievementStatus.OK).also {
    log(requestId, "$eventType $achievementId: $status, unlock retries $unlockRetryCount (notifications suppressed: $suppressNotification)")
}

internal fun AchievementReporter.logUnlockNotification(requestId: String, source: NotificationSource, ids: List<String>, metadata: AchievementMetadata?) =
    sendNotification(requestId, source, ids, metadata)

internal fun AchievementReporter.logGetAchievementsStarted(requestId: String) = log(requestId, "getAchievements started")

internal fun AchievementReporter.logGetAchievementsError(
    requestId: String,
    status: AchievementStatus,
    achievements: List<Achievement>,
    suppressNotification: Boolean,
) = log(requestId, "getAchievements failed: $status (notifications suppressed: $suppressNotification)")

/**
 * A null list is reported as empty, and the notify flag is the inverse of suppressNotification.
 */
internal fun AchievementReporter.logGetAchievementsCompleted(
    requestId: String,
    eventType: String,
    status: AchievementStatus,
    achievements: List<Achievement>?,
    suppressNotification: Boolean,
    metadata: AchievementMetadata?,
) = updateAll(requestId, eventType, AchievementLogContext(requestId), achievements.orEmpty(), !suppressNotification, metadata)

internal fun AchievementReporter.logShowPanelStarted(requestId: String) = log(requestId, "showAchievementsPanel started")

/**
 * One line carries both the status and the suppression flag, since the panel has no separate error
 * log.
 */
internal fun AchievementReporter.logShowPanelCompleted(requestId: String, status: AchievementStatus, suppressNotification: Boolean) =
    log(requestId, "showAchievementsPanel: $status (notifications suppressed: $suppressNotification)")

/** The event a list is reported under. */
internal val AchievementsResult.eventType: String get() = "getAchievements"

/** The client reads a status's code as a call. */
internal fun AchievementStatus.code(): Int = code
