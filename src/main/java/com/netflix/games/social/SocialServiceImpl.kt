/*
 * Implements the social service: loading friends, blocked players and presence, validating a
 * profile, opening the social, block and report panels, and forwarding event-handler registration
 * to the feature-flag object. Every operation follows the same path: take a start time and a fresh
 * request id, record a "started" metric, then check for a current player or profile and for the
 * matching feature flag. A failed check returns -3 or -9 with zero duration. Otherwise the work
 * runs, its outcome and elapsed time are recorded under the same request id, and the loads and the
 * validation then re-read the player's stored social entries.
 */
package com.netflix.games.social

import android.content.Context

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeProvider
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.metrics.DefaultSocialMetrics
import com.netflix.games.social.metrics.SocialMetrics
import com.netflix.games.social.network.PresenceRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.NetflixGames
import com.netflix.games.social.ui.data.SocialOperations
import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.util.RequestIds

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Runs as its own coroutine scope on the IO dispatcher with a SupervisorJob, so one failed child
 * coroutine does not cancel the others. If no metrics sink is passed, it builds a
 * DefaultSocialMetrics from metricsConfig.
 */
internal class SocialServiceImpl(private val context: Context,
                                 private val userAgent: UserAgent,
                                 private val featureFlags: SocialFeatureFlags,
                                 private val metricsConfig: Logger,
                                 private val provider: Logger,
                                 override val tag: String = "nf_socialServiceImpl",
                                 private val metricsStore: SocialMetrics = DefaultSocialMetrics(metricsConfig),
                                 override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialServiceImpl")) : Loggable, SocialService,
    CoroutineScope {

    companion object;

    /**
     * Logging from Loggable helpers such as logError goes to provider, not to metricsConfig.
     */
    override val logger get() = provider


    /**
     * Logs the exception message first, then turns it into an error result. IllegalStateException
     * becomes code -2 and any other exception becomes -1, and both keep the exception's message.
     * The type parameter lets one helper serve every result type.
     */
    private fun <T> errorResult(error: Exception): NetflixResult<T> {
        logError("Failed ${error.message}")
        return when (error) {
            is IllegalStateException -> NetflixResult.withError(-2, error.message)
            else -> NetflixResult.withError(-1, error.message)
        }
    }

    
    /**
     * The player check runs before the feature check, so with no player selected and social
     * disabled the caller gets -3, not -9. Early exits report a duration of 0.
     */
    override suspend fun loadProfiles(): NetflixResult<List<Profile>> {
        val start = TimeProvider.clock.now()
        val requestId = RequestIds.newRequestId()
        metricsStore.loadProfilesStarted(requestId)

        if (userAgent.getCurrentPlayerId() == null) {
            return NetflixResult.withError<List<Profile>>(-3, "player not selected").also {
                metricsStore.loadProfilesFinished(it, 0, requestId)
            }
        }
        if (!featureFlags.isSocialEnabled()) {
            return NetflixResult.withError<List<Profile>>(-9, "feature not supported").also {
                metricsStore.loadProfilesFinished(it, 0, requestId)
            }
        }

        val result = try {
            // Any exception from the agent or the mapping is caught below and becomes -1 or -2.
            // Because of this, metrics are recorded for every call that passes the gates.
            NetflixGames.getInstance().socialUiAgent.loadFriends()
                .mapProfiles(::asProfileList)
        } catch (e: Exception) {
            errorResult<List<Profile>>(e)
        }
        metricsStore.loadProfilesFinished(result, TimeProvider.clock.now() - start, requestId)
        // This runs after the finish metric and whether the load succeeded or failed. Calls that
        // stopped at a gate skip it.
        loadAllEntries()
        return result
    }

    /**
     * Returns the id of the operation result for the given guid. Unlike the load methods, the gate
     * here checks for a current profile guid, not a player id.
     */
    override suspend fun validateProfile(guid: String) : NetflixResult<String> {
        val start = TimeProvider.clock.now()
        val requestId = RequestIds.newRequestId()
        metricsStore.profileOperationStarted(guid, requestId)

        if (userAgent.getCurrentProfileGuid() == null) {
            return NetflixResult.withError<String>(-3, "player not selected").also { result ->
                SocialMetrics.profileOperationFinished(metricsStore, guid, result, 0L, requestId)
            }
        }

        if (!featureFlags.isSocialEnabled()) {
            return NetflixResult.withError<String>(-9, "feature not supported").also { result ->
                SocialMetrics.profileOperationFinished(metricsStore, guid, result, 0L, requestId)
            }
        }

        // The catch infers NetflixResult<SocialOperationResult> from the declared type, so
        // errorResult needs no explicit type argument here.
        val result: NetflixResult<SocialOperationResult> = try {
            (featureFlags as SocialOperations).performOperation(guid)
        } catch (e: Exception) {
            errorResult(e)
        }
        // Keeps only the result's id and passes the error through unchanged. A failed operation
        // therefore yields null data with its original code and message.
        val response = NetflixResult<String>(result.data?.id, result.error)
        SocialMetrics.profileOperationFinished(metricsStore, guid, response, TimeProvider.clock.now() - start, requestId)
        loadAllEntries()
        return response
    }

    /**
     * Mirrors loadProfiles for the blocked list. It is gated on the block flag instead of the
     * social flag and reports through the blocked-profile metrics.
     */
    override suspend fun loadProfileList(): NetflixResult<List<Profile>> {
        val start = TimeProvider.clock.now()
        val requestId = RequestIds.newRequestId()
        metricsStore.loadBlockedProfilesStarted(requestId)

        if (userAgent.getCurrentPlayerId() == null) {
            val result = NetflixResult.withError<List<Profile>>(-3, "player not selected")
            metricsStore.loadBlockedProfilesFinished(result, 0, requestId)
            return result
        }
        if (!featureFlags.isBlockEnabled()) {
            val result = NetflixResult.withError<List<Profile>>(-9, "feature not supported")
            metricsStore.loadBlockedProfilesFinished(result, 0, requestId)
            return result
        }

        val result = try {
            NetflixGames.getInstance().socialUiAgent.loadBlocked()
                .mapProfiles(::asProfileList)
        } catch (e: Exception) {
            errorResult<List<Profile>>(e)
        }

        metricsStore.loadBlockedProfilesFinished(result, TimeProvider.clock.now() - start, requestId)
        loadAllEntries()
        return result
    }

    /**
     * Returns nothing, so the caller cannot see whether the panel opened. The outcome exists only
     * in metrics: shown with its elapsed time, or failed with zero duration and Error(-9) when
     * social is disabled or Error(-3) when there is no current profile.
     */
    override suspend fun showSocialPanel(profileId: String) {
        val start = TimeProvider.clock.now()
        val requestId = RequestIds.newRequestId()
        metricsStore.socialPanelRequested(profileId, requestId)

        if (userAgent.getCurrentProfile() != null) {
            if (featureFlags.isSocialEnabled()) {
                userAgent.getClientContext().getSocialUi().showSocialPlayerPanel(profileId)
                SocialMetrics.socialPanelShown(metricsStore, TimeProvider.clock.now() - start, requestId)
            } else {
                metricsStore.socialPanelFailed(0L, requestId, null, Error(-9))
            }
        } else {
            metricsStore.socialPanelFailed(0L, requestId, null, Error(-3))
        }
    }

    /**
     * Same flow as showSocialPanel, but gated on the block flag and recorded through the
     * block-panel metrics.
     */
    override suspend fun showBlockPanel(profileId: String) {
        val start = TimeProvider.clock.now()
        val requestId = RequestIds.newRequestId()
        metricsStore.blockPanelRequested(profileId, requestId)

        if (userAgent.getCurrentProfile() != null) {
            if (featureFlags.isBlockEnabled()) {
                userAgent.getClientContext().getSocialUi().showBlockPlayerPanel(profileId)
                SocialMetrics.blockPanelShown(metricsStore, TimeProvider.clock.now() - start, requestId)
            } else {
                metricsStore.blockPanelFailed(0L, requestId, null, Error(-9))
            }
        } else {
            metricsStore.blockPanelFailed(0L, requestId, null, Error(-3))
        }
    }

    /**
     * Same flow as showSocialPanel, but gated on the report flag and recorded through the
     * report-panel metrics.
     */
    override suspend fun showReportPanel(profileId: String) {
        val start = TimeProvider.clock.now()
        val requestId = RequestIds.newRequestId()
        metricsStore.reportPanelRequested(profileId, requestId)

        if (userAgent.getCurrentProfile() != null) {
            if (featureFlags.isReportEnabled()) {
                userAgent.getClientContext().getSocialUi().showReportPlayerPanel(profileId)
                SocialMetrics.reportPanelShown(metricsStore, TimeProvider.clock.now() - start, requestId)
            } else {
                metricsStore.reportPanelFailed(0L, requestId, null, Error(-9))
            }
        } else {
            metricsStore.reportPanelFailed(0L, requestId, null, Error(-3))
        }
    }

    /**
     * The list of registered handlers lives in featureFlags. This class only forwards add and
     * remove calls to it.
     */
    override fun addEventHandler(socialEventHandler: SocialEventHandler) = featureFlags.addEventHandler(socialEventHandler)
    override fun removeEventHandler(eventHandler: SocialEventHandler) = featureFlags.removeEventHandler(eventHandler)


    /**
     * Any error, or missing data, becomes an error result that keeps the code and message. With
     * data null and no error, the result is code -1 with a null message. Otherwise each
     * SocialProfile becomes a Profile built from playerId() and displayName(), and closure shapes
     * the final data.
     */
    private fun <R> NetflixResult<List<SocialProfile>>.mapProfiles(closure: (List<Profile>) -> R)
        : NetflixResult<R> {

        val error = this.error
        val data = this.data
        if (error != null || data == null) {
            return NetflixResult.withError(error?.code ?: -1, error?.message)
        }
        return NetflixResult.withData(closure(data.map { Profile(it.playerId(), it.displayName()) }))
    }

    /**
     * Identity function passed as the closure to mapProfiles, so the mapped list is returned as
     * is.
     */
    private fun asProfileList(list: List<Profile>) = list

    
    /**
     * Same gates as loadProfiles. On success the map comes straight from the presence request,
     * keyed by string.
     */
    override suspend fun loadPresence(ids: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val startMs = TimeProvider.clock.now()
        val requestId = RequestIds.newRequestId()
        metricsStore.loadPresenceStarted(ids, requestId)

        if (userAgent.getCurrentPlayerId() == null) {
            return NetflixResult.withError<Map<String, PresenceInfoResult>>(-3, "player not selected").also { result ->
                metricsStore.loadPresenceFinished(result, 0, requestId)
            }
        }
        if (!featureFlags.isSocialEnabled()) {
            return NetflixResult.withError<Map<String, PresenceInfoResult>>(-9, "feature not supported").also { result ->
                metricsStore.loadPresenceFinished(result, 0, requestId)
            }
        }

        val result: NetflixResult<Map<String, PresenceInfoResult>> = try {
            // The request is built from the user agent's GraphQL repository and the given ids, and
            // the presence fetch is awaited.
            PresenceRequest(userAgent.getGraphQLRepository(), ids).fetchPresence()
        } catch (e: Exception) {
            errorResult(e)
        }
        metricsStore.loadPresenceFinished(result, TimeProvider.clock.now() - startMs, requestId)
        loadAllEntries()
        return result
    }

    // Reads the current player's stored social entries and reports them.
    private suspend fun loadAllEntries() = withContext(Dispatchers.IO) {
        // With no current player, the refresh ends silently: nothing is read or reported.
        val gamerId = userAgent.getCurrentPlayerId() ?: return@withContext

        // The database manager is obtained from featureFlags on every call rather than held in a
        // field.
        val socialDatabaseManager = featureFlags.socialDb()
        val dbEntries = socialDatabaseManager.getAllEntries(gamerId)
        metricsStore.entriesLoaded(gamerId, dbEntries)
        // Entries are passed to the metrics sink and to the entry logger, tagged with the fixed
        // source label "socialServiceImpl".
        SocialEntryLogger.logEntries(dbEntries, gamerId, "socialServiceImpl")
    }
}
