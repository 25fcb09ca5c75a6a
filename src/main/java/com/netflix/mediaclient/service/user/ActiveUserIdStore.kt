package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.j.putMetric

/**
 * The profile id the MSL requests are made for (the user agent's MSL credential registry): the
 * temporary id during a sign-in, then the current profile's. It is kept in the preferences, so the
 * next start knows the last user (UserAgentStore.currentProfileId).
 */
class ActiveUserIdStore(private val context: Context, private val agentRepository: AgentRepository) : MSLUserCredentialRegistry {
    @Volatile
    private var userId: String? = PreferenceUtils.getString(context, KEY_CURRENT_PROFILE_ID, null)

    override fun getUserId(): String? = userId

    fun setUserId(userId: String?) {
        this.userId = userId
        PreferenceUtils.putString(context, KEY_CURRENT_PROFILE_ID, userId)
    }

    fun clear() = setUserId(null)

    override fun getUserAuthenticationData(): putMetric? = null

    override fun updateApiEndpointHost(host: String?) {}

    // The workflows reach the same id under these names.
    val credentials: ActiveUserIdStore
        get() = this

    fun setProfileId(profileId: String?) = setUserId(profileId)

    fun storeUserId(userId: String?) = setUserId(userId)

    /** The signed-in user's type, null before the user agent knows one. */
    val userType: UserType?
        get() = agentRepository.getAgent(UserAgent::class.java)?.takeIf { it.isUserLoggedIn() }?.getUserType()

    /** The signup flow told that the account is complete. */
    fun setSignupComplete(complete: Boolean) = PreferenceUtils.putBoolean(context, KEY_SIGNUP_COMPLETE, complete)

    companion object {
        private const val KEY_CURRENT_PROFILE_ID = "useragent_current_profile_id"
        private const val KEY_SIGNUP_COMPLETE = "useragent_signup_complete"
    }
}
