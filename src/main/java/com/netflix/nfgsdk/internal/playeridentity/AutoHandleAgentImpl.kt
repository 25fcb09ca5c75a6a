package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceIdStore as FeatureFlagsStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest as AutoHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.session.GameSessionAgent as SessionInfo
import com.netflix.mediaclient.service.user.currentProfileGuid
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

import java.util.UUID

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AutoHandleAgentImpl(
    private val appContext: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName(AGENT_NAME)
) : AutoHandleAgent, CoroutineScope {
    private lateinit var userAgent: UserAgent
    lateinit var sessionInfo: SessionInfo

    private lateinit var handleStore: PlayerHandleStore

    /**
     * Shared by the load callback, updateProfileFlags and shouldShowHandleTooltip; the load
     * callback replaces the list entirely with the stored blob's flags.
     */
    private var profileFlags: MutableList<NgpStoreApi.ProfileFeatureFlags> = mutableListOf()

    // Load profile flags and return the tooltip boolean for the current profile
    override fun shouldShowHandleTooltip(): Boolean {
        loadProfileFlags()
        // Returns true when the current profile has no entry or its flag is null or false, and
        // false only when the flag is true.
        return profileFlags.find { profileFlags ->
            profileFlags.profileGuid == agent().currentProfileGuid
        }?.autoHandleToolTipShown?.not() ?: true
    }

    fun agent(): UserAgent = userAgent

    suspend fun initialize(userAgent: UserAgent, info: SessionInfo) {
        this.userAgent = userAgent
        sessionInfo = info
        // Makes sure the current profile has an entry before the stored flags are loaded; if the
        // load replaces the list, its callback adds the entry again.
        userAgent.currentProfileGuid?.let { guid -> updateProfileFlags(guid) }
        handleStore = PlayerHandleStore(appContext, info)
        loadProfileFlags()
    }

    override fun suggestHandleTooltipShown() {
        Log.debug(TAG, "suggestHandleTooltipShown:: updating sharedStorage.")
        // Does nothing when there is no current profile; otherwise it marks the flag and writes
        // the whole list, including the other profiles' entries.
        userAgent.currentProfileGuid?.let { guid ->
            updateProfileFlags(guid, true)

            NetflixPlatformProvider
                .netflixPlatformProperty
                ?.ngpStoreProvider()
                ?.ngpStoreApi()
                ?.let { sharedPrefs ->
                    Log.debug(TAG, "writing profileFlags: $profileFlags")
                    FeatureFlagsStore.writeProfileFlags(sharedPrefs, appContext, profileFlags)
                }
        }
    }

    private fun loadProfileFlags() {
        val callback = object : FeatureFlagsStore.FlagsCallback {
            override fun onFlags(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
                Log.debug(TAG, "featureFlagsBlob: $featureFlagsBlob")
                if (featureFlagsBlob != null && featureFlagsBlob.flags != null) {
                    // The stored blob may lack the current profile, so the entry is ensured again
                    // right after the swap.
                    profileFlags = featureFlagsBlob.flags!! as MutableList<NgpStoreApi.ProfileFeatureFlags>
                    agent().currentProfileGuid?.let { guid ->
                        updateProfileFlags(guid)
                    }
                }
            }
        }
        // If the platform property or store is unavailable, nothing is read and the current list
        // stays unchanged.
        NetflixPlatformProvider
            .netflixPlatformProperty
            ?.ngpStoreProvider()
            ?.ngpStoreApi()
            ?.let { sharedPrefs ->
                FeatureFlagsStore.readFeatureFlags(sharedPrefs, callback)
            }
    }

    override suspend fun fetchSuggestedHandle(): AutoHandleRequest.Result {
        // Suspends until the launched coroutine resumes it: with the result once handleFetchResult
        // has logged and saved it, or with the exception if the fetch or handling throws.
        return suspendCoroutine { continuation ->
            Log.debug(TAG, "fetching autoHandle")
            // The same id is passed to the request and logged in the end or error event, so the
            // two can be matched.
            val id = UUID.randomUUID().toString()
            val networkInterface = AutoHandleRequest(userAgent, id)
            // The exception handler only logs; the caller already receives the failure through
            // resumeWithException.
            launch(FetchHandleExceptionHandler()) {
                try {
                    val result = networkInterface.fetch()
                    Log.debug(TAG, "getSuggestedHandle Response $result")
                    handleFetchResult(result, id)
                    continuation.resume(result)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                    // Rethrowing fails the coroutine so that FetchHandleExceptionHandler logs it
                    // as well.
                    throw e
                }
            }
        }
    }

    private fun handleFetchResult(result: AutoHandleRequest.Result, id: String) {
        // An Ok status with a null handle logs no event and saves nothing.
        if (result.status() == FetchHandleStatus.Ok) {
            result.handle()?.let {
                Logger.logEvent(
                    FetchPlayerAutoGenHandlesEnd(
                        arrayOf(it), false, null, false, 0, result.status().ordinal.toString(),
                        result.status().name, 0, id, sessionInfo.sessionId(),
                        NetflixPlatformProvider.gameSdkType, null
                    )
                )
            }

            result.handle()?.let {
                // Saved handles are reported later in SavePlayerHandleEnd through autoGenHandles()
                // until clear() runs.
                handleStore.saveAutoGenHandle(it)
                Logger.logEvent(
                    ServePlayerAutoGenHandle(
                        it,
                        sessionInfo.sessionId(), NetflixPlatformProvider.gameSdkType, null
                    )
                )
            }
        } else {
            Logger.logEvent(
                FetchPlayerAutoGenHandlesError(
                    0, null, null, ErrorType.identity,
                    id, ErrorDetails(
                        result.status().name,
                        result.errorMessage(), false, "none", arrayOf()
                    ),
                    sessionInfo.sessionId(),
                    NetflixPlatformProvider.gameSdkType, null
                )
            )
        }
    }

    /**
     * Finds or creates the profile's entry; a new entry starts with the flag false. The flag is
     * only ever set to true here, never reset, so with an empty list, guid "a" and tooltipShown
     * true, one entry is added and then set to true.
     */
    private fun updateProfileFlags(profileGuid: String, tooltipShown: Boolean = false) {
        var element = profileFlags.firstOrNull {
            it.profileGuid == profileGuid
        }
        if (element == null) {
            element = NgpStoreApi.ProfileFeatureFlags()
            element.profileGuid = profileGuid
            element.autoHandleToolTipShown = false
            profileFlags.add(element)
        }
        if (tooltipShown) {
            element.autoHandleToolTipShown = true
        }
        Log.debug(TAG, "setTooltipForProfile mNgpStoreProfileFlags:$profileFlags")
    }

    override fun onSetHandleResult(result: SetHandleRequest.Result) {
        if (result.status() == SetHandleStatus.Ok) {
            Logger.logEvent(
                SavePlayerHandleEnd(
                    result.handleData()?.handle() ?: "gotNull", handleStore.autoGenHandles(), null, false, 0,
                    result.status().ordinal.toString(),
                    result.status().name, 0, null,
                    sessionInfo.sessionId(), NetflixPlatformProvider.gameSdkType, null
                )
            )
            // Cleared only after the event has read autoGenHandles(), so the logged list still
            // holds the suggestions served before the save.
            handleStore.clear()
        } else {
            // On failure the stored suggestions are kept, so a later successful save still reports
            // them.
            Logger.logEvent(
                SavePlayerHandleError(
                    0, null, null, ErrorType.identity, null,
                    ErrorDetails(
                        result.error().toString(),
                        result.status().name, false, "none", arrayOf()
                    ),
                    sessionInfo.sessionId(), NetflixPlatformProvider.gameSdkType, null
                )
            )
        }
    }

    companion object {
        private const val AGENT_NAME = "AutoHandleAgentImpl"
        private const val TAG = "nf_identity_autoHandle"
    }
}
