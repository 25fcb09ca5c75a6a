/*
 * Handles three achievement actions: unlocking one achievement, fetching the achievement list and
 * opening the achievements panel. Each action creates a request id, logs its start through the
 * reporter, waits for platform initialization and then resolves the user agent, store and client.
 * If initialization failed or any of these is missing, it reports ERROR_PLATFORM_NOT_INITIALIZED.
 * Otherwise unlock and fetch hand the work to an operation built with the current profile GUID,
 * then report the outcome along with metadata read from the store, while the panel action only
 * checks for a selected profile before completing the UI flow. The three dependencies are looked
 * up lazily from the platform's agent registry and cached in mutable fields that every call
 * shares.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.progression.achievements.client.AchievementsClient
import com.netflix.games.progression.achievements.db.AchievementStore
import com.netflix.games.progression.achievements.db.getAchievementEntries
import com.netflix.games.progression.achievements.db.getAchievementMetadata
import com.netflix.games.progression.achievements.operations.GetAchievementsOperation
import com.netflix.games.progression.achievements.operations.UnlockAchievementOperation
import com.netflix.games.progression.achievements.reporting.AchievementReporter
import com.netflix.games.progression.achievements.reporting.DefaultAchievementReporter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.settings.SdkSettings
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope on the given context, which defaults to Dispatchers.IO, and uses
 * a DefaultAchievementReporter unless another reporter is passed in.
 */
internal class AchievementServiceImpl(
    private val platform: NetflixPlatform,
    private val settings: SdkSettings,
    override val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val tag: String = "nf_achievementServiceImpl",
    private val reporter: AchievementReporter = DefaultAchievementReporter()
) : Loggable, AchievementService, CoroutineScope {

    companion object

    /**
     * Null means not yet resolved or absent from the registry; each getter repeats the lookup
     * while its field is null, and nothing resets a field once it is set.
     */
    private var cachedUserAgent: UserAgent? = null
    private var cachedStore: AchievementStore? = null
    private var cachedClient: AchievementsClient? = null

    override suspend fun unlockAchievement(achievementId: String): UnlockResult {
        // The same id ties together the started, error and completed events of one call in the
        // reporter.
        val requestId = RequestIdGenerator.generate()
        reporter.logUnlockStarted(requestId, achievementId)

        // Awaited before the agents are fetched, so the registry is queried only after
        // initialization has finished or failed.
        val platformStatus = platform.awaitInitialization()

        val userAgent = getUserAgent()
        val store = getAchievementStore()
        val client = getAchievementsClient()

        // Every missing dependency maps to the same status, so the caller cannot tell which one
        // was absent.
        if (platformStatus.isError() ||
            userAgent == null ||
            store == null ||
            client == null
        ) {
            val errorStatus = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            reporter.logUnlockError(
                requestId,
                errorStatus,
                achievementId,
                !settings.areNotificationsEnabled()
            )
            // The event type is derived from the id, so a failure carries the same event type the
            // operation would have used.
            return UnlockResult.Failure(
                errorStatus,
                UnlockAchievementOperation.eventTypeFor(achievementId),
                null
            )
        }

        // May be null; it is passed unchanged to the operation and to reporting, where
        // getUnlockRetryCount turns null into a count of 0.
        val profileGuid = userAgent.getCurrentProfileGuid()
        val operation =
            UnlockAchievementOperation(
                profileGuid,
                store,
                client,
                settings
            )
        // The operation's status and event type drive the completion report, and its result is
        // returned to the caller unchanged.
        val result = operation.execute(achievementId, requestId)
        reportUnlockResult(
            requestId,
            result.eventType,
            achievementId,
            profileGuid,
            store,
            result.status,
            !settings.areNotificationsEnabled()
        )
        return result
    }

    override suspend fun getAchievements(): AchievementsResult {
        val requestId = RequestIdGenerator.generate()
        // true when the SDK must not show notifications itself
        val suppressNotification = !settings.areNotificationsEnabled()
        reporter.logGetAchievementsStarted(requestId)

        val platformStatus = platform.awaitInitialization()
        val userAgent = getUserAgent()
        val store = getAchievementStore()
        val client = getAchievementsClient()

        if (platformStatus.isError() ||
            userAgent == null ||
            store == null ||
            client == null
        ) {
            val errorStatus = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            // No achievements were fetched, so an empty list is reported.
            reporter.logGetAchievementsError(
                requestId,
                errorStatus,
                emptyList(),
                suppressNotification
            )
            return AchievementsResult.Failure(errorStatus, null)
        }

        // The cast is unchecked, so a store that does not implement AchievementsDataSource throws
        // ClassCastException here instead of producing a Failure result.
        val operation =
            GetAchievementsOperation(
                store as AchievementsDataSource,
                client,
                userAgent.getCurrentProfileGuid(),
                settings
            )
        val result = operation.execute(requestId)
        // Null when the result holds no achievements, and that null is passed straight to the
        // metadata lookup.
        val achievementNames = result.achievements?.map { it.name }
        reporter.logGetAchievementsCompleted(
            requestId,
            result.eventType,
            result.status,
            result.achievements,
            suppressNotification,
            store.getAchievementMetadata(userAgent.getCurrentProfileGuid(), achievementNames)
        )
        return result
    }

    override suspend fun showAchievementsPanel() {
        val requestId = RequestIdGenerator.generate()
        reporter.logShowPanelStarted(requestId)

        val platformStatus = platform.awaitInitialization()
        val userAgent = getUserAgent()
        val store = getAchievementStore()
        val client = getAchievementsClient()

        // Checks run in priority order. For example, with every dependency present but no profile
        // GUID the status is ERROR_USER_PROFILE_NOT_SELECTED, and with the store missing it is
        // ERROR_PLATFORM_NOT_INITIALIZED whatever the profile is.
        val resultStatus =
            if (platformStatus.isError() ||
                userAgent == null ||
                store == null ||
                client == null
            ) {
                AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            } else if (userAgent.getCurrentProfileGuid() == null) {
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            } else {
                AchievementStatus.OK
            }

        // Logged before the status check so that failed attempts are reported too.
        reporter.logShowPanelCompleted(
            requestId,
            resultStatus,
            !settings.areNotificationsEnabled()
        )

        if (resultStatus != AchievementStatus.OK) {
            return
        }

        // The safe calls keep the compiler satisfied, because userAgent is still typed nullable
        // here; a null anywhere in the chain skips the UI call without any error.
        userAgent
            ?.getClientContext()
            ?.getSdkUiApi()
            ?.completeShowAchievementsPanelFlow()
    }

    private suspend fun reportUnlockResult(
        requestId: String,
        eventType: String,
        achievementId: String,
        profileGuid: String?,
        store: AchievementStore,
        resultStatus: AchievementStatus,
        suppressNotification: Boolean
    ) {
        // Read after the unlock operation has run, so the retry count and metadata reflect the store as
        // the operation left it.
        val unlockRetryCount = getUnlockRetryCount(achievementId, profileGuid, store)
        // Looked up once and shared by the completed event and the notification event.
        val achievementMetadata =
            store.getAchievementMetadata(profileGuid, listOf(achievementId))
        reporter.logUnlockCompleted(
            requestId,
            eventType,
            resultStatus,
            achievementId,
            unlockRetryCount,
            suppressNotification,
            achievementMetadata
        )
        // A notification event is logged only when the unlock succeeded and notifications are
        // enabled. For example, status OK with notifications disabled logs only the completed
        // event.
        if (resultStatus == AchievementStatus.OK && !suppressNotification) {
            reporter.logUnlockNotification(
                requestId,
                NotificationSource.sdk,
                listOf(achievementId),
                achievementMetadata
            )
        }
    }

    private suspend fun getUnlockRetryCount(
        achievementId: String,
        profileGuid: String?,
        store: AchievementStore
    ): Int {
        // With no profile there is nothing to look up, so the retry count is reported as 0, the same as
        // when no entry exists.
        if (profileGuid == null) {
            return 0
        }

        // Only the first matching entry counts; if none exists, the retry count falls back to 0.
        val achievementEntry =
            store
                .getAchievementEntries(profileGuid, listOf(achievementId))
                .firstOrNull()
        return achievementEntry?.unlockRetryCount ?: 0
    }

    /**
     * A missing agent, or one that is not a UserAgent, yields null through the safe cast, and the
     * next call tries the lookup again.
     */
    private fun getUserAgent(): UserAgent? {
        if (cachedUserAgent == null) {
            cachedUserAgent =
                platform.agentRegistry()
                    .getAgent("UserAgent") as? UserAgent
        }
        return cachedUserAgent
    }

    /**
     * Reaches the store through GameFeaturesAgent's achievements component; any null along the
     * chain leaves the cache empty.
     */
    private fun getAchievementStore(): AchievementStore? {
        if (cachedStore == null) {
            cachedStore =
                (
                    platform.agentRegistry()
                        .getAgent("GameFeaturesAgent") as? GameFeaturesAgent
                )?.achievementsComponent()
                    ?.store()
        }
        return cachedStore
    }

    /**
     * Looks up GameFeaturesAgent separately from the store getter and is cached on its own, so the
     * client can remain null while the store is already cached.
     */
    private fun getAchievementsClient(): AchievementsClient? {
        if (cachedClient == null) {
            cachedClient =
                (
                    platform.agentRegistry()
                        .getAgent("GameFeaturesAgent") as? GameFeaturesAgent
                )?.achievementsComponent()
                    ?.client()
        }
        return cachedClient
    }
}
