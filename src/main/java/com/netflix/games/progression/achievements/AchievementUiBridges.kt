package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.AppContext
import com.netflix.games.config.AchievementConfig
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.reporting.AchievementReporter
import com.netflix.games.source.AchievementSource
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import java.util.Locale

// The names AchievementsFactory, AchievementUiAgentImpl and AchievementUtil call, in the form the
// achievements service, the platform, the user agent and the database declare them.

/** The achievements API over its service (AchievementsFactory). */
internal fun AchievementsApiImpl(backend: AchievementService, source: AchievementSource): AchievementsApi =
    AchievementsClientImpl(backend, source)

internal fun AchievementsImpl(platform: NetflixPlatform, config: AchievementConfig, source: AchievementSource): AchievementService =
    AchievementServiceImpl(platform, config, source)

/** The achievements part is made for every game: its settings have no switch. */
internal fun GameFeaturesAgent.achievementsConfig(): AchievementConfig = AchievementConfig()

internal fun AchievementConfig.isEnabled(): Boolean = true

/** An action's failure, reported with its trace. */
internal fun AchievementReporter.report(
    status: AchievementStatus,
    action: AchievementActionType,
    ordinal: Int,
    traceId: String,
    error: Throwable?,
    actionTargetId: String?,
) = recordAction(AchievementLogContext(traceId), action, ordinal, status.name, error, actionTargetId.orEmpty())

internal typealias LocaleProvider = com.netflix.mediaclient.util.l10n.LocaleProvider

internal fun LocaleProvider.getLocale(): Locale = localeOf(AppContext.app)

internal val UserAgent.graphQLRepository: GraphQLClient get() = getGraphQLRepository()

internal val UserAgent.isUserLoggedIn: Boolean get() = isUserLoggedIn()

internal val NetflixPlatformImpl.platformServices: AgentRepository get() = getAgentRepository()

/** The activity lifecycle state the SDK tracks. */
internal val AgentRepository.activityRegistry: AppStateTracker get() = getAppLifecycleState()

/** Whether any achievements are stored (for any profile). */
internal suspend fun AchievementDatabaseManager.refreshAccount(): Boolean = hasEntries()

internal suspend fun AchievementDatabaseManager.getStoredProfileGuids(): List<String> = getAllKeys()

/** The profile's entries, to delete with [deleteStats]. */
internal suspend fun AchievementDatabaseManager.deleteStatsForProfile(profileGuid: String): List<AchievementEntry> =
    getProfileEntries(profileGuid)

/** Drops the entries' rows (the manager's saveEntries deletes by profile and name). */
internal suspend fun AchievementDatabaseManager.deleteStats(entries: List<AchievementEntry>) = saveEntries(entries)
