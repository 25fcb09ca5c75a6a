/*
 * Keeps the signed-in user, its list of profiles and the current profile, both in memory and in
 * shared preferences under the keys in the companion object. restoreUserState rebuilds that state
 * from preferences and activates the last profile only if MSL still knows it. saveUser,
 * replaceProfiles, updateProfiles and saveProfile write changes back through SharedPrefs and
 * ProfileStore. activateProfile is the only method that sets profileActivated to true and starts a
 * logging session, and computeUserState derives the sign-in state from the user, the current
 * profile and that flag. Guest account, account status and gamer token data go to separate stores,
 * and onLogout or clear reset the in-memory state.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRepository as AgentRegistry
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceIdStore as DeviceAuthStore
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.webclient.model.leafs.LeafUser as UserJson
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PrefsCleaner
import com.netflix.mediaclient.util.PreferenceUtils as SharedPrefs
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope: the launch calls in updateProfiles run on coroutineContext,
 * which defaults to the IO dispatcher with the coroutine name UserManager.
 */
class UserAgentStore(
    private val platformClientContext: PlatformClientContext,
    private val handler: Handler,
    private val agentRegistry: AgentRegistry,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserManager"),
) : CoroutineScope {
    /**
     * Taken once from platformClientContext; every preference read and write below goes through
     * this context.
     */
    private val context: Context = platformClientContext.context

    /**
     * Created and attached to the context at construction, so guest data calls can be made right
     * away.
     */
    private val guestAccountStore = GuestAccountStore.create().apply { attach(context) }

    /**
     * Obtained through getInstance(), which isAwaitingTos also calls, and attached to the context
     * here.
     */
    private val accountStatusStore = AccountStatusStore.getInstance().apply { attach(context) }

    /**
     * Holds gamer access tokens keyed by profile GUID; saveGamerAccessToken writes to it and
     * getGamerTokenFor reads from it.
     */
    private val gamerTokenStore = GamerTokenStore(context)

    /**
     * restoreUserState, onProfileDataFetched and updateProfiles set the active user ID here, and
     * onLogout and clear reset it. Several accessor methods near the end return this same object.
     */
    val activeUserIdStore = ActiveUserIdStore(
        context,
        agentRegistry,
    )

    /**
     * Looked up by name on first use, not at construction, so the registry must hold an MSLAgent
     * by the time restoreUserState or isCurrentProfileKnown runs. The cast fails if the lookup
     * returns anything else.
     */
    private val mslAgent: MSLAgent by lazy {
        agentRegistry.getAgent("MSLAgent") as MSLAgent
    }

    /**
     * Looked up by class on first use; only needsFinishSignup reads it.
     */
    private val sdkConfigAgent: SdkConfigAgent by lazy {
        agentRegistry.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent
    }

    /**
     * Null until restoreUserState or saveUser sets it, and null again after onLogout or clear.
     * Only this class assigns it.
     */
    var user: User? = null
        private set

    /**
     * Set by activateProfile, updateProfiles and onProfileDataFetched. It becomes null when
     * activateProfile finds no matching profile.
     */
    var currentProfile: UserProfile? = null
        private set

    /**
     * True only after activateProfile accepted its source. computeUserState uses it to let a
     * PIN-locked profile pass.
     */
    var profileActivated: Boolean = false
        private set

    /**
     * Null means the list is not loaded yet or was cleared, not that the account has no profiles;
     * saveProfile reloads it from preferences when it is null.
     */
    var profiles: MutableList<UserProfile>? = null
        private set

    /** The last sign-in was to another account than the one before on this device. */
    var accountSwitched: Boolean = false

    /**
     * @return [UserType] of current user, or null if user is currently not logged into the app
     */
    val userType: UserType?
        get() = user?.membershipStatus?.let { UserType.fromMembershipStatus(it) }

    /**
     * A missing user counts as a guest, so this is true before sign-in and also for a user flagged
     * as a non-member.
     */
    val isGuestUser: Boolean
        get() {
            val user = user
            if (user != null) {
                return user.isNonMember
            }
            return true
        }

    /**
     * Read from preferences once, when the store is built. As a val it does not follow later
     * changes to the stored ID, so restoreUserState, getLastKnownProfileId and getProfileId all
     * see this snapshot.
     */
    val currentProfileId: String? =
        SharedPrefs.getString(context, USER_AGENT_CURRENT_PROFILE_ID, null)

    /**
     * initialize forwards here. Profiles are restored before the user, and both before the MSL
     * check, so activateProfile below finds them in memory. A missing key only logs and leaves
     * that field as it was.
     */
    fun restoreUserState() {
        // restore userProfiles data
        val profilesJson = SharedPrefs.getString(context, USER_AGENT_USER_PROFILE_DATA, null)
        if (profilesJson != null) {
            profiles = ProfileStore.parse(profilesJson)
        } else {
            Log.warn(TAG, "User profiles JSON not found!")
        }

        // restore user data
        val userJson = SharedPrefs.getString(context, USER_AGENT_USER_DATA, null)
        if (userJson != null) {
            if (Log.isDebugEnabled()) {
                Log.debug("nf_service_user_agent", "populateUser with json $userJson")
            }
            var newUser: UserJson? = null
            // An empty stored string skips parsing, so user becomes null even though the key
            // exists.
            if (!StringUtils.isEmpty(userJson)) {
                newUser = UserJson(userJson)
                if (Log.isDebugEnabled()) {
                    Log.debug("nf_service_user_agent", "has user $newUser")
                }
            }
            user = newUser
        } else {
            Log.warn(TAG, "User JSON not found!")
        }

        Log.debugFormat(
            TAG,
            "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s",
            computeUserState(),
            user,
            profiles,
        )

        Log.debugFormat(
            TAG,
            "Current profile ID: %s, user is logged in.",
            currentProfileId,
        )

        // Make sure that this user is still known to MSL. If NOT, do NOT active profile!!!!
        if (mslAgent.isUserKnown(currentProfileId) == false) {
            Log.debug(
                TAG,
                "User is NOT know to MSL! Do NOT activate profile!",
            )
            // Returning here leaves user and profiles loaded but currentProfile unset.
            // computeUserState then reports NotSignedIn, unless a ToS or finish-signup state is
            // checked first and applies.
            return
        }
        Log.debug(TAG, "User is known to MSL, check restrictions....")
        // Only reached when MSL knows the ID. The active user ID is set before activation, and the
        // restoreProfile source keeps a PIN-locked profile not activated.
        activeUserIdStore.setUserId(currentProfileId)
        activateProfile(currentProfileId, login.restoreProfile)
    }

    /**
     * Replaces the profile with the same GUID, or adds it if not known, and persists the list.
     */
    fun saveProfile(profile: UserProfile) {
        // The list may be null after logout or when restoreUserState found nothing. Preferences
        // are read again, and an empty list is the fallback, so the loop below never sees null.
        if (profiles == null) {
            // Try to read userProfile data once more
            val json = SharedPrefs.getString(context, USER_AGENT_USER_PROFILE_DATA, null)
            if (StringUtils.isNotEmpty(json)) {
                profiles = ProfileStore.parse(json)
            }
            if (profiles == null) {
                profiles = ArrayList()
            }
        }

        // Finds the index of the first profile with the same GUID. Example: with [A, B] and a new
        // B, idx stops at 1 and B is replaced in place; with a new C the loop runs to the end and
        // C is appended.
        var idx = 0
        var profileExisting = false
        for (userProf in requireNotNull(profiles)) {
            if (StringUtils.areEqual(userProf.profileGuid, profile.profileGuid)) {
                profileExisting = true
                break
            }
            idx++
        }

        profiles?.let {
            if (profileExisting) {
                it[idx] = profile
            } else {
                it.add(profile)
            }

        }
        // The whole list is written each time, not just the changed profile.
        ProfileStore.save(context, profiles)
    }

    /**
     * Makes the first cached profile whose GUID equals profileId the current one. If no profile
     * matches, or the list is null, currentProfile becomes null. Whether the match also counts as
     * activated depends on source.
     */
    fun activateProfile(profileId: String?, source: login) {
        if (profiles == null) {
            currentProfile = null
            Log.error(TAG, "mListOfUserProfiles is null")
            return
        }
        for (userProf in profiles!!) {
            if (userProf.profileGuid == profileId) {
                Log.debugFormat(
                    TAG,
                    "populateProfile:: current user profile set to: %s",
                    profileId,
                )
                currentProfile = userProf

                // switchProfile and currentProfileDeleted always activate. restoreProfile
                // activates only a profile without a PIN lock, so a locked profile restored on
                // cold start stays not activated and computeUserState forces profile selection.
                // Any other source leaves profileActivated as it was, without resetting it to
                // false.
                val isSwitchOrPinOrCurrentProfileDeleted =
                    source === login.switchProfile ||
                            (source === login.restoreProfile &&
                                    !userProf.isProfilePinLocked()) ||
                            source === login.currentProfileDeleted

                if (isSwitchOrPinOrCurrentProfileDeleted) {
                    Log.debugFormat(
                        TAG,
                        "populateProfile source is %s, mark current profile as activated",
                        source,
                    )
                    profileActivated = true
                    // Activation also refreshes the guest data and starts a logging session keyed
                    // by the profile GUID.
                    updateGuestAccount(currentProfile)
                    Logger.startSession(ProfileGuid(profileId))
                } else {
                    Log.debugFormat(
                        TAG,
                        "%s, keep current profile as NOT activated. Current state: %b",
                        source.name,
                        profileActivated,
                    )
                }
                // The profile's language is applied for every source, activated or not.
                LanguageManager
                    .getInstance(context)
                    .setPrimaryLanguage(userProf.primaryLanguage)
                // This restore branch only logs; the lock check here changes no state.
                if (source === login.restoreProfile) {
                    Log.debug(
                        TAG,
                        "Re-init existing user on cold start, send check in.",
                    )
                    if (userProf.isProfilePinLocked()) {
                        Log.debug(
                            TAG,
                            "Re-init existing user on cold start, profile is locked.",
                        )
                    } else {
                        Log.debug(
                            TAG,
                            "Re-init existing user on cold start, profile is NOT locked.",
                        )
                    }
                }
                return
            }
        }
        // Reached when no GUID matches, for example an ID no longer in the list; the previous
        // current profile is dropped.
        currentProfile = null
        Log.error(
            TAG,
            "Activated ProfileId not found in list of user profiles: ",
        )
    }

    /**
     * Saves guest data only for the primary profile of a NON_REGISTERED_MEMBER user, and only when
     * the profile has a gamer profile ID and its GUID equals the user's GUID. Every other case
     * logs and writes nothing.
     */
    private fun updateGuestAccount(userProfile: UserProfile?) {
        if (
            userProfile != null &&
            user != null &&
            userProfile.gamerProfileId != null &&
            user?.membershipStatus == MembershipStatus.NON_REGISTERED_MEMBER &&
            userProfile.isPrimaryProfile()
        ) {
            if (user?.userGuid == userProfile.profileGuid) {
                guestAccountStore.save(context, userProfile)
                return
            }
        }
        Log.error(
            TAG,
            "skipping guest account data update, userProfile: " + userProfile + ", user: " + user,
        )
    }

    /**
     * The user's toString() is what gets persisted, and restoreUserState later parses that string
     * with UserJson. A null user is ignored, leaving both the field and the stored data unchanged.
     */
    fun saveUser(currentUser: User?) {
        val userData = currentUser?.toString()
        if (userData == null) {
            Log.error(TAG, "new user data is null")
            return
        }
        user = currentUser
        if (Log.isDebugEnabled()) {
            Log.debug("nf_service_user_agent", "persistUser $userData")
        }
        SharedPrefs.putString(
            context,
            USER_AGENT_USER_DATA,
            userData,
        )
    }

    /**
     * Replaces the cached list of user profiles and persists it.
     */
    fun replaceProfiles(userProfiles: List<UserProfile>?) {
        // A null list is ignored, while an empty list replaces the cache. Unlike updateProfiles,
        // this does not check the current profile against the new list.
        if (userProfiles == null) {
            Log.error(TAG, "new userProfiles data is null")
            return
        }
        // toMutableList makes a new list, so later edits in saveProfile do not change the caller's
        // list.
        profiles = userProfiles.toMutableList()
        Log.debugFormat(TAG, "UserId for current profile: %s", activeUserIdStore.getUserId())
        // Store new data to the cache
        ProfileStore.save(context, profiles)
    }

    /**
     * Updates the list of user profiles and resolves the current profile in it.
     */
    fun updateProfiles(userProfiles: List<UserProfile>?) {
        // Null input is ignored, and the cached list is left as it was.
        if (userProfiles == null) {
            Log.error(TAG, "new userProfiles data is null")
            return
        }
        profiles = userProfiles.toMutableList()
        Log.debugFormat(TAG, "UserId for current profile: %s", activeUserIdStore.getUserId())
        // If our current profile is missing from the new list, trigger profile selection
        val matchingProfile =
            userProfiles.find { profileGuid -> profileGuid.profileGuid != null && profileGuid.profileGuid == activeUserIdStore.getUserId() }
        // The match uses the active user ID, not currentProfile, and a profile with a null GUID
        // never matches. Example: the active ID is P2 and the new list holds P1 and P3, so the
        // deleted-profile branch runs.
        if (matchingProfile == null) {
            // scenario 1: our profile is gone and user should go to profile selection
            var currentUser = user
            // Without a user there is no primary profile to fall back to. Only the profile gate is
            // shown and the new list saved, and currentProfile stays as it was.
            if (currentUser == null) {
                // no user known, only show the profile gate
                Log.warn(TAG, "handleCurrentProfileDeleted User not found.")
                launch {
                    platformClientContext.sdkUiApi.completeShowProfileGateFlow(
                        ProfileGateReason.currentProfileDeletedElsewhere
                    )
                }
                ProfileStore.save(context, profiles)
                return
            }
            Log.error(TAG, "Current profile is deleted from account: %s", currentProfile)
            // Now select a valid profile
            Log.debugFormat(
                TAG,
                "Switch to primary profile as for login: %s",
                currentUser.userGuid
            )
            // Falls back to the user's own GUID as the profile ID. activateProfile then activates
            // that profile if the new list holds it, or sets currentProfile to null if it does
            // not.
            activeUserIdStore.setUserId(currentUser.userGuid)
            Log.debugFormat(
                TAG,
                "After:: MSLUserCredentialRegistry getUserId: %s ",
                activeUserIdStore.getUserId()
            )
            activateProfile(
                activeUserIdStore.getUserId(),
                login.currentProfileDeleted,
            )
            Log.debug(
                TAG,
                "Display profile gate, so user can select profile they want",
            )
            // The gate flow runs on the scope's coroutine context, so this method returns without
            // waiting for it.
            launch {
                platformClientContext.sdkUiApi.completeShowProfileGateFlow(
                    ProfileGateReason.currentProfileDeletedElsewhere
                )
            }
            ProfileStore.save(context, profiles)
            return
        }
        // Our current profile still exists, carry over its locally stored gamer data
        Log.debugFormat(TAG, "Current profile found: %s", matchingProfile)
        // Gamer data may exist only on the old current profile. Its values fill gaps in the
        // matching profile, so a fresh list that lacks them does not erase them.
        val existingProfile = currentProfile

        val existingProfileGamerId = existingProfile?.gamerProfileId
        val existingProfileGamerToken = existingProfile?.gamerAccessToken

        // Fill the gamer profile ID and access token from the current profile where missing
        if (matchingProfile.gamerProfileId != null) {
            Log.debugFormat(
                TAG,
                "New current profile game profile ID: %s",
                matchingProfile.gamerProfileId,
            )
        } else {
            Log.debugFormat(
                TAG,
                "Saving current profile game profile ID: %s",
                existingProfileGamerId,
            )
            // Copies only when the new value is null; a non-null value from the new list always
            // wins. The token below follows the same rule.
            matchingProfile.gamerProfileId = existingProfileGamerId
        }

        if (matchingProfile.gamerAccessToken != null) {
            Log.debug(
                TAG,
                "New current profile game access Token received",
            )
        } else {
            Log.debug(
                TAG,
                "Saving current profile game access Token",
            )
            matchingProfile.gamerAccessToken = existingProfileGamerToken
        }

        // The object from the new list becomes current, so currentProfile and the cached list
        // share one instance.
        currentProfile = matchingProfile
        ProfileStore.save(
            context,
            profiles
        )
    }

    /**
     * Checks run in order, and the first true one wins. A PIN lock outranks an incomplete profile,
     * which outranks a pending guest-to-member transfer.
     */
    fun resolveProfileGateReason(): ProfileGateReason =
        when {
            currentProfile?.isProfilePinLocked() == true ->
                ProfileGateReason.checkAccessProfileReselectionRequired
            ProfileStore.isIncomplete(currentProfile) ->
                ProfileGateReason.currentProfileIncomplete
            GuestTransferState.isTransferRequired() ->
                ProfileGateReason.guest2MemberTransferRequired
            else ->
                ProfileGateReason.unknown
        }

    /**
     * False when no profile is current; otherwise MSL decides by the profile GUID.
     */
    fun isCurrentProfileKnown(): Boolean {
        return currentProfile?.let {
            mslAgent.isUserKnown(it.profileGuid)
        } ?: false
    }

    fun getGuestAccountData(): GuestAccountData? = guestAccountStore.getGuestAccountData()

    /**
     * Returns null for a null or empty ID or an unloaded list; otherwise it returns the first
     * profile whose GUID equals the ID.
     */
    fun findProfile(profileId: String?): UserProfile? {
        if (profiles == null || StringUtils.isEmpty(profileId)) {
            return null
        }

        for (userProfile in profiles!!) {
            if (profileId == userProfile.profileGuid) {
                return userProfile
            }
        }

        return null
    }

    /**
     * Order matters: ToS and finish-signup states are reported even when no profile is current.
     * Example: a PIN-locked profile restored on cold start is not activated, so it yields
     * SignedInForceSelectProfile. After a switchProfile activation it passes that check, but it
     * still yields SignedInForceSelectProfile if its gamer profile ID or access token is null.
     */
    fun computeUserState(): UserState =
        when {
            isAwaitingTos() ->
                UserState.SignedInAwaitTos
            needsFinishSignup() ->
                UserState.SignedInAwaitFinishSignup
            currentProfile == null ->
                UserState.NotSignedIn
            currentProfile!!.isProfilePinLocked() && !profileActivated ||
                    GuestTransferState.isTransferRequired() ->
                UserState.SignedInForceSelectProfile
            currentProfile!!.gamerProfileId == null ||
                    currentProfile!!.gamerAccessToken == null ->
                UserState.SignedInForceSelectProfile
            else ->
                UserState.SignedIn
        }

    /**
     * The active ID is set first, then the profile is saved, then activated. saveProfile must come
     * before activateProfile, because activateProfile only finds profiles already in the cached
     * list.
     */
    fun onProfileDataFetched(profileId: String?, userProfile: UserProfile) {
        activeUserIdStore.setUserId(profileId)

        Log.debugFormat(
            TAG,
            "handleProfileDataFetched:: new profile %s, update...",
            profileId
        )
        saveProfile(userProfile)

        // Make sure to activate proper language after new profile is selected
        Log.debugFormat(
            TAG,
            "handleProfileDataFetched:: set language to %s ",
            userProfile.primaryLanguage
        )
        // activateProfile below sets the same language again and reassigns currentProfile to the
        // cached entry.
        LanguageManager.getInstance(context)
            .setPrimaryLanguage(userProfile.primaryLanguage)

        // Set new profile as my current profile
        currentProfile = userProfile
        Log.debugFormat(TAG, "Set new profile %s", currentProfile)

        // Activate the new profile
        activateProfile(userProfile.profileGuid, login.switchProfile)
    }

    /**
     * The user's GUID is read before the fields are cleared, because the logout record needs it.
     * With no user, the string unknown is written instead.
     */
    fun onLogout(reason: LogoutReason) {
        val membershipStatus = this.user?.membershipStatus
        val userGuid = this.user?.userGuid ?: "unknown"
        Log.debugFormat(
            TAG,
            "onLogout:: %s (%s - %s)",
            reason,
            userGuid,
            membershipStatus
        )
        // Clears memory only; the stored keys stay until clearUserPrefs or clear removes them.
        activeUserIdStore.clear()
        currentProfile = null
        profiles = null
        user = null
        profileActivated = false
        // The shared logout time is written for every logout except a shared logout
        if (reason == LogoutReason.SharedLogout) {
            Log.debug(
                TAG,
                "onLogout:: not writing shared logout time"
            )
        } else {
            Log.debug(
                TAG,
                "onLogout:: writing shared logout time."
            )
            DeviceAuthStore.writeLogout(
                agentRegistry.getNgpStore(),
                context,
                userGuid
            )
        }
    }

    fun appPackageName(): String = context.packageName

    /**
     * Stores the token under the profile GUID, passing a null token through as given.
     */
    fun saveGamerAccessToken(profileGuid: String, token: String?) {
        gamerTokenStore.save(profileGuid, token)
    }

    fun getGamerTokenFor(profile: UserProfile): String? {
        return if (profile.isProfilePinLocked()) {
            gamerTokenStore.getToken(profile.profileGuid)
        } else {
            null
        }
    }

    /**
     * A null ID is ignored, here and in addGuestAccount.
     */
    fun removeGuestAccount(profileId: String?) {
        if (profileId != null) guestAccountStore.remove(context, profileId)
    }

    fun addGuestAccount(profileId: String?) {
        if (profileId != null) guestAccountStore.add(context, profileId)
    }

    /**
     * Changing the enabled flag also marks the guest account inactive, so setGuestActive must be
     * called afterwards to make it active.
     */
    fun setGuestEnabled(isEnabled: Boolean) {
        guestAccountStore.setEnabled(context, isEnabled)
        guestAccountStore.setActive(context, false)
    }

    fun setAccountStatus(status: Boolean) {
        accountStatusStore.setStatus(context, status)
    }

    fun setGuestActive(isActive: Boolean) {
        guestAccountStore.setActive(context, isActive)
    }

    /**
     * Removes the three data keys and the logged-in flag, then calls commit once. Nothing in
     * memory changes; clear does both.
     */
    fun clearUserPrefs() {
        val prefs = PrefsCleaner(context)
        prefs.remove(USER_AGENT_USER_PROFILE_DATA)
        prefs.remove(USER_AGENT_USER_DATA)
        prefs.remove(USER_AGENT_CURRENT_PROFILE_ID)
        prefs.removeFlag(USER_AGENT_USER_STATUS_LOGGEDIN)
        prefs.commit()
    }

    /**
     * True only for a user with a GUID whose type is REGISTERED_GUEST and whose game trial status
     * is anything but ACTIVE. Example: a REGISTERED_GUEST with an ACTIVE trial gives false. A
     * missing GUID, a missing type or GUEST returns false before sdkConfigAgent is consulted.
     */
    private fun needsFinishSignup(): Boolean {
        val userType = this.user?.membershipStatus?.let {
            UserType.fromMembershipStatus(it)
        }
        if (
            this.user?.userGuid == null ||
            userType == null || userType == UserType.GUEST
        ) {
            return false
        }
        val isTemporaryAccount = userType == UserType.REGISTERED_GUEST
        return if (sdkConfigAgent.getGameTrialStatus() != NGP_GameTrialStatus.ACTIVE
            && isTemporaryAccount
        ) {
            true
        } else {
            false
        }
    }

    // The user agent reaches the store under these names.
    fun initialize() = restoreUserState()

    /**
     * Returns the snapshot read at construction, not the active user ID.
     */
    fun getLastKnownProfileId(): String? = currentProfileId

    fun updateProfile(profile: UserProfile) = saveProfile(profile)

    fun getCredentialRegistry(): ActiveUserIdStore = activeUserIdStore

    fun isNonMember(): Boolean = isGuestUser

    fun isCurrentProfileActivated(): Boolean = profileActivated

    fun getUserState(): UserState = computeUserState()

    /** After a guest account was claimed: the player's choice is kept with the guest data. */
    fun onGuestAccountClaimed(userChoseGuest: Boolean) = guestAccountStore.updateUserChoice(context, userChoseGuest)

    fun storeGuestAuthCode(authCode: String) = guestAccountStore.updateAuthCode(context, authCode)

    fun setTransferInProgress(inProgress: Boolean) = guestAccountStore.updateGuestToMemberTransfer(context, inProgress)

    // The workflows reach the store under these names.
    fun setProfiles(userProfiles: List<UserProfile>?) = replaceProfiles(userProfiles)

    fun setUser(user: User?) = saveUser(user)

    fun updateUser(user: User?) = saveUser(user)

    fun selectProfile(profileId: String?, reason: ProfileSelectionReason) = activateProfile(profileId, reason)

    /** A sign-in made [userId]'s profile the current one. */
    fun notifyUserChanged(userId: String?, event: UserEvent) = activateProfile(userId, event)

    /**
     * Each of these accessors returns the same activeUserIdStore object.
     */
    fun getAccount(): ActiveUserIdStore = activeUserIdStore

    fun registry(): ActiveUserIdStore = activeUserIdStore

    fun profileManager(): ActiveUserIdStore = activeUserIdStore

    /** The last known profile id, empty when there is none. */
    fun getProfileId(): String = currentProfileId ?: ""

    fun profileStore(): ActiveUserIdStore = activeUserIdStore

    fun userType(): UserType? = userType

    fun userState(): UserState = computeUserState()

    /** The log tag of the workflows: the active profile id. */
    fun sessionId(): String = "[${activeUserIdStore.getUserId()}]"

    /**
     * Gives the same text as sessionId, for example [P1]; with a null ID, the string template
     * produces [null].
     */
    fun build(): String = sessionId()

    /** A refresh that was to replace the profiles failed: the stored ones are kept. */
    fun onProfileRefreshFailed() {
        // Only logs; the list stays untouched, and the size prints as null when no list is cached.
        Log.warn(TAG, "Profile refresh failed, keeping ${profiles?.size} stored profiles")
    }

    /** After an account confirmation the account is no guest's any more. */
    fun setGuest(isGuest: Boolean) {
        // Only false clears the guest data; true does nothing.
        if (!isGuest) guestAccountStore.clear(context)
    }

    /** The returning account signs in to a second profile of its account. */
    fun setSecondProfile(secondProfile: Boolean) {
        // Only logs the flag; no state changes.
        Log.d(TAG, "second profile flow: $secondProfile")
    }

    /** Forgets the user, its profiles and the active profile id, in memory and in the preferences. */
    fun clear() {
        // Clears memory as onLogout does, but also removes the stored keys and writes no logout
        // time.
        user = null
        profiles = null
        currentProfile = null
        profileActivated = false
        activeUserIdStore.clear()
        clearUserPrefs()
    }

    /**
     * The data keys must stay the same between the save methods and restoreUserState, or stored
     * state is not found on the next start.
     */
    companion object {
        private const val TAG = "nf_userAgent_manager"
        private const val USER_AGENT_USER_PROFILE_DATA = "useragent_userprofiles_data"
        private const val USER_AGENT_USER_DATA = "useragent_user_data"
        private const val USER_AGENT_CURRENT_PROFILE_ID = "useragent_current_profile_id"
        private const val USER_AGENT_USER_STATUS_LOGGEDIN = "nf_user_status_loggedin"

        /**
         * @return true if user has initiated ToS flow but has not yet completed it, false if not
         */
        @JvmStatic
        fun isAwaitingTos(): Boolean =
            AccountStatusStore.getInstance().collector?.isAwaitingTos ?: false

        /** The signup is waiting for the terms of use: a cached registration configuration is stale. */
        @JvmStatic
        fun isStateful(): Boolean = isAwaitingTos()
    }
}
