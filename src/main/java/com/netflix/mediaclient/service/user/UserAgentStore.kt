package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.AccountUser
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.json.JSONArray
import org.json.JSONObject

/**
 * The user agent's store: the signed-in account, its profiles and the current profile, mirrored to
 * shared preferences so that a restart finds them (the role UserManager has; its helper stores are
 * not in the tree). A profile counts as selected once a profile switch gave it its gamer id and
 * access token.
 */
class UserAgentStore(context: Context) {
    private val prefs = context.getSharedPreferences("nf_user_agent", Context.MODE_PRIVATE)
    private var user: AccountUser? = null
    private var profiles: MutableList<UserProfile>? = null
    private var currentProfile: UserProfile? = null
    private var profileActivated = false

    @Synchronized
    fun initialize() {
        prefs.getString(KEY_USER, null)?.let {
            val json = JSONObject(it)
            user = AccountUser(json.getString("guid"), json.optString("name").ifEmpty { null }, json.getBoolean("isPrimary"),
                MembershipStatus.fromRawValue(json.getString("membershipStatus")))
        }
        prefs.getString(KEY_PROFILES, null)?.let {
            val array = JSONArray(it)
            profiles = MutableList(array.length()) { i -> UserProfileImpl(array.getJSONObject(i)) }
        }
        currentProfile = findProfile(getLastKnownProfileId())
        profileActivated = currentProfile != null && !currentProfile!!.isProfilePinLocked
    }

    fun getLastKnownProfileId(): String? = prefs.getString(KEY_CURRENT_PROFILE, null)

    fun getUser(): AccountUser? = user

    fun getProfiles(): List<UserProfile>? = profiles

    fun getCurrentProfile(): UserProfile? = currentProfile

    fun findProfile(profileId: String?): UserProfile? = profiles?.firstOrNull { it.profileGuid == profileId }

    /** A signed-in account: its user and profiles; the primary profile becomes current, not yet activated. */
    @Synchronized
    fun onAccountData(accountData: AccountData) {
        user = accountData.primaryUser
        val known = profiles
        // Gamer ids and tokens the server does not send again are kept from the stored profiles.
        profiles = accountData.userProfiles.orEmpty().map { fresh ->
            known?.firstOrNull { it.profileGuid == fresh.profileGuid }?.let { old ->
                (fresh as UserProfileImpl).apply {
                    if (gamerProfileId == null) gamerProfileId = old.gamerProfileId
                    if (gamerAccessToken == null) gamerAccessToken = old.gamerAccessToken
                }
            } ?: fresh
        }.toMutableList()
        val currentId = currentProfile?.profileGuid ?: accountData.primaryProfile?.profileGuid
        currentProfile = findProfile(currentId) ?: accountData.primaryProfile
        save()
    }

    /** The profile a switch selected, with the gamer id, access token and player id it was given. */
    @Synchronized
    fun activateProfile(profileId: String, gamerProfileId: String, gamerAccessToken: String, playerId: String?): UserProfile? {
        val profile = findProfile(profileId) as UserProfileImpl? ?: return null
        profile.gamerProfileId = gamerProfileId
        profile.gamerAccessToken = gamerAccessToken
        playerId?.let { profile.ucid = it }
        currentProfile = profile
        profileActivated = true
        save()
        return profile
    }

    @Synchronized
    fun updateProfile(profile: UserProfile) {
        profiles?.let { list ->
            val i = list.indexOfFirst { it.profileGuid == profile.profileGuid }
            if (i >= 0) list[i] = profile else list.add(profile)
        }
        save()
    }

    fun isCurrentProfileActivated(): Boolean = profileActivated

    fun getUserType(): UserType =
        user?.membershipStatus?.let { UserType.fromMembershipStatus(it) } ?: UserType.GUEST

    fun isNonMember(): Boolean = user?.let { it.membershipStatus != MembershipStatus.CURRENT_MEMBER } ?: true

    /** Same order as UserManager.computeUserState: no profile, not activated, no gamer credentials. */
    fun getUserState(): UserAgent.UserState {
        val profile = currentProfile ?: return UserAgent.UserState.NotSignedIn
        return when {
            profile.isProfilePinLocked && !profileActivated -> UserAgent.UserState.SignedInForceSelectProfile
            profile.gamerProfileId == null || profile.gamerAccessToken == null -> UserAgent.UserState.SignedInForceSelectProfile
            else -> UserAgent.UserState.SignedIn
        }
    }

    /** Guest data exists for a non-registered member's primary profile, as UserManager keeps it. */
    fun getGuestAccountData(): GuestAccountData? {
        val profile = currentProfile ?: return null
        if (user?.membershipStatus != MembershipStatus.NON_REGISTERED_MEMBER || !profile.isPrimaryProfile) return null
        return GuestAccountData(profile.ucid, profile.profileName, profile.avatarUrl, profile.fullHandle,
            prefs.getString(KEY_GUEST_AUTH_CODE, null), profile.profileGuid, false, false)
    }

    fun storeGuestAuthCode(authCode: String) {
        prefs.edit().putString(KEY_GUEST_AUTH_CODE, authCode).apply()
    }

    @Synchronized
    fun clear() {
        user = null
        profiles = null
        currentProfile = null
        profileActivated = false
        prefs.edit().clear().apply()
    }

    private fun save() {
        val editor = prefs.edit()
        user?.let {
            editor.putString(KEY_USER, JSONObject().put("guid", it.guid).put("name", it.name).put("isPrimary", it.isPrimary)
                .put("membershipStatus", it.membershipStatus.rawValue).toString())
        }
        profiles?.let { list ->
            editor.putString(KEY_PROFILES, JSONArray().apply { list.forEach { put(JSONObject(it.toString())) } }.toString())
        }
        editor.putString(KEY_CURRENT_PROFILE, currentProfile?.profileGuid)
        editor.apply()
    }

    companion object {
        private const val KEY_USER = "useragent_user_data"
        private const val KEY_PROFILES = "useragent_userprofiles_data"
        private const val KEY_CURRENT_PROFILE = "useragent_current_profile_id"
        private const val KEY_GUEST_AUTH_CODE = "useragent_guest_auth_code"
    }
}
