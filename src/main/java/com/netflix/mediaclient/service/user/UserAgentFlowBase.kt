/*
 * Abstract base for user agent flows that owns the shared post-login step.
 * handleAccountDataFetchedLoginSuccess records whether the account owner changed, stores profiles
 * and user, then replaces MSL's TEMP_PROFILE_ID placeholder with the primary profile GUID, runs
 * the post-login tasks and notifies listeners of the login. Several protected methods are aliases
 * that forward to it, and the public accessors expose fields inherited from UserAgentFlow. The
 * state updates happen in a fixed order, so an early return leaves the earlier ones in place.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException

/**
 * Base class with the login completion logic shared by the user agent flows.
 */
abstract class UserAgentFlowBase(
    userAgent: UserAgentImpl,
    msl: MSLAgent,
    clLogger: ClLogger,
) : UserAgentFlow(userAgent, msl, clLogger) {

    /**
     * Stores the account data fetched after a successful login and replaces the
     * temporary MSL profile ID with the primary profile GUID.
     *
     * @param accountData account data fetched after login
     *
     * @return [Status] indicating success or the error that occurred (e.g.
     *   [StatusCode.MSL_FAILED_TO_UPDATE_USER_ID])
     */
    protected suspend fun handleAccountDataFetchedLoginSuccess(
        accountData: AccountData,
    ): Status {
        Log.d(TAG, "${flowName()} handleAccountDataFetchedLoginSuccess accountData:$accountData")

        // Remember the owner GUID to detect an account switch
        val context = userAgent().getContext()
        val ownerGuid = accountData.getOwnerGuid()
        // Null when no owner was recorded before, for example on first login.
        val lastPrimaryGuid = PreferenceUtils.getStringPref(context, "pref_last_primary_guid", null)
        // Examples: nothing stored, owner "A" stores "A" with no switch; stored "A", owner "B"
        // stores "B" and reports a switch; stored "A", owner "A" writes nothing.
        val accountSwitched: Boolean
        if (lastPrimaryGuid == null) {
            Log.i("nf_service_user_agent", "savePrimaryGuid no previous guid, ownerGuid=%s", ownerGuid)
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", ownerGuid)
            accountSwitched = false
        } else if (lastPrimaryGuid != ownerGuid) {
            Log.i("nf_service_user_agent", "savePrimaryGuid account switched")
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", ownerGuid)
            accountSwitched = true
        } else {
            Log.i("nf_service_user_agent", "savePrimaryGuid same primary guid")
            accountSwitched = false
        }
        // Set on every call, before either early return below.
        userAgent().setAccountSwitched(accountSwitched)

        // Profiles and user are stored before the primary-profile check, so they stay saved even
        // when INTERNAL_ERROR is returned.
        userStateManager().setProfiles(accountData.getUserProfiles())
        userStateManager().setUser(accountData.getUser() as User)

        // A missing primary profile returns INTERNAL_ERROR before any MSL state is touched.
        val newPrimaryProfile = accountData.getPrimaryProfile()
        ?: run {
            Log.e(TAG, "Response success! Primary profile does NOT exist! This should NOT happen!")
            return CommonStatus.INTERNAL_ERROR
        }

        // Saving the primary profile guid to the MSL user credential registry.
        try {
            val mslUserId = userAgent().getMSLUserCredentialRegistry().getUserId()
            // A real ID already in the registry (non-empty and not the placeholder) means the swap
            // already happened, so OK is returned without saving languages, swapping IDs, running
            // post-login tasks or notifying; an empty ID or the placeholder continues.
            if (StringUtils.isNotEmpty(mslUserId) && mslUserId != "TEMP_PROFILE_ID") {
                Log.w(TAG, "We already have credentials $mslUserId. Double submission most likely!")
                return CommonStatus.OK
            }
            
            Log.d(TAG, "${flowName()} Current Downloading profile languages.")
            // Saves the distinct non-null primary languages, e.g. en, en, fr give the set {en,
            // fr}; nothing is saved when the profile list is null.
            accountData.getUserProfiles()?.map { it.primaryLanguage }?.filterNotNull()?.toSet()?.let { ProfileLanguagesStore.getInstance(appContext()).saveLanguages(it) }

            Log.d(TAG, "${flowName()} Current MSLUserCredentialRegistry getUserId: $mslUserId")
            Log.d(TAG, "${flowName()} Replace : TEMP_PROFILE_ID with ${newPrimaryProfile.profileGuid}")

            // The MSL agent is updated before the credential registry, so if updateUserId throws
            // MslException the registry keeps its old ID and MSL_FAILED_TO_UPDATE_USER_ID is
            // returned.
            mslAgent().updateUserId("TEMP_PROFILE_ID", newPrimaryProfile.profileGuid)
            userStateManager().getCredentialRegistry().setUserId(newPrimaryProfile.profileGuid)
            Log.d(TAG, "${flowName()} After:: MSLlUserCredentialRegistry getUserId: ${userStateManager().getCredentialRegistry().getUserId()}")

            postLoginTasks().run()
            // Notifies with the ID just written to the registry, after the post-login tasks.
            userStateManager().notifyUserChanged(userStateManager().getCredentialRegistry().getUserId(), UserEvent.login)
        } catch (e: MslException) {
            Log.e(TAG, e, "${flowName()} Unable to changeUser placeholder temp profile ID")
            return NetflixStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID)
        }

        return CommonStatus.OK
    }

    // The workflows call the flow's parts by these names.
    fun userAgent(): UserAgentImpl = userAgent

    fun mslAgent(): MSLAgent = agent

    fun clLogger(): ClLogger = logger

    fun context(): Context = context

    fun appContext(): Context = context.applicationContext

    /**
     * flowName, logTag and logPrefix all return the same flowTag value.
     */
    fun flowName(): String = flowTag

    fun logTag(): String = flowTag

    val logTag: String
        get() = flowTag

    fun logPrefix(): String = flowTag

    /**
     * Named for the user state manager but returns the user agent's store.
     */
    protected fun userStateManager(): UserAgentStore = userAgent.userAgentStore

    protected suspend fun handleAccountData(accountData: AccountData): Status = handleAccountDataFetchedLoginSuccess(accountData)

    /**
     * A null account yields INTERNAL_ERROR with no side effects.
     */
    protected suspend fun saveAccountData(accountData: AccountData?): Status =
        accountData?.let { handleAccountDataFetchedLoginSuccess(it) } ?: CommonStatus.INTERNAL_ERROR

    protected suspend fun applyAccountData(accountData: AccountData): Status = handleAccountDataFetchedLoginSuccess(accountData)

    /** Guest account creation signs the MSL user in as the new account, as any sign-in does. */
    protected suspend fun switchMslToProfile(accountData: AccountData): Status = handleAccountDataFetchedLoginSuccess(accountData)

    /** What follows a sign-in: the account's SSO token is shared with the device's other games. */
    protected fun postLoginTasks(): PostLoginTasks = PostLoginTasks(userAgent)

    /**
     * The SSO check runs unless the config agent reports SSO disabled; when no SdkConfigAgent is
     * registered the comparison against true still passes, so the check runs.
     */
    class PostLoginTasks(private val userAgent: UserAgentImpl) {
        suspend fun run() {
            val sdkConfig = userAgent.agentRepository.getAgent(SdkConfigAgent::class.java)
            if (sdkConfig?.isSsoDisabled() != true) userAgent.sessionTokenManager.checkSso()
        }
    }

    companion object {
        private const val TAG = "nf_userAgent_FlowBase"
    }
}
