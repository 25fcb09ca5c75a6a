/*
 * Keeps one shared guest account record in memory and mirrors it into a single JSON string
 * preference. initialize loads and validates the stored JSON into the cached field. The update
 * methods copy the cached record with one field changed and write it back through
 * saveGuestAccountData, so they do nothing until a record exists, either loaded by initialize or
 * created by saveProfileData. clear drops both the cache and the preference. setEnabled and
 * setActive write separate boolean preferences that this class never reads back.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import org.json.JSONException
import org.json.JSONObject

class GuestAccountDataManager {
    private val TAG = "nf_GuestAccountDataManager"

    companion object {
        @Volatile
        private var instance: GuestAccountDataManager? = null

        /**
         * Double-checked locking: the volatile field lets the fast path read without a lock, and
         * the second null check inside synchronized stops two threads that both saw null from
         * building two instances, so every caller shares one cache.
         */
        fun getInstance(): GuestAccountDataManager {
            return instance ?: synchronized(this) {
                instance ?: GuestAccountDataManager().also { instance = it }
            }
        }

        /**
         * Returns the shared instance from getInstance, not a fresh manager.
         */
        fun create(): GuestAccountDataManager = getInstance()
    }
    private val preferenceKey = "useragent_guest_account_data"
    private val playerIdKey = "playerId"
    private val profileNameKey = "profileName"
    private val avatarUrlKey = "avatarUrl"
    private val fullHandleKey = "fullHandle"
    private val authCodeKey = "authCode"
    private val profileGuidKey = "profileGuid"
    private val userChoseGuestProgressKey = "userChoseGuestProgress"
    private val isInTransferProcessKey = "isInTransferProcess"
    /**
     * Fallbacks used when stored JSON lacks the boolean keys and when saveProfileData builds a
     * record from scratch.
     */
    private val userChoseGuestDefault = true
    private var isInTransferProcessDefault  = false
    /**
     * In-memory copy that every getter and update reads instead of the preference; null until
     * initialize finds a valid stored record or saveProfileData runs, and null again after clear.
     */
    private var guestAccountData: GuestAccountData? = null

    /**
     * Updates the cache before serializing, so if a JSONException is thrown the cache already
     * holds the new data while the preference keeps the old string; returns false in that case,
     * though no caller here checks the result.
     */
    private fun saveGuestAccountData(context: Context, data: GuestAccountData): Boolean {
        return try {
            guestAccountData = data
            // Store account details in preferences
            val json = JSONObject()
            // putOpt omits null values, so a null authCode is not written; on load, optString
            // returns an empty string for the missing key, so null is read back as "".
            json.putOpt(playerIdKey, data.playerId)
            json.putOpt(profileNameKey, data.profileName)
            json.putOpt(avatarUrlKey, data.avatarUrl)
            json.putOpt(fullHandleKey, data.fullHandle)
            json.putOpt(authCodeKey, data.authCode)
            json.putOpt(profileGuidKey, data.profileGuid)
            // Booleans use put, so both flags are always present in the stored JSON.
            json.put(userChoseGuestProgressKey, data.userChoseGuest)
            json.put(isInTransferProcessKey, data.isInTransferProcess)
            // The whole record is one string under one key, so each save replaces the previous
            // record entirely.
            PreferenceUtils.putStringPref(
                context,
                preferenceKey,
                json.toString()
            )

            Log.d(TAG, "Guest account data stored successfully $guestAccountData")
            true
        } catch (e: JSONException) {
            Log.d(TAG, "Failed to store guest account data", e)
            false
        }
    }

    fun getGuestAccountData(): GuestAccountData? = guestAccountData

    /**
     * Returns null for an absent or empty preference, unparsable JSON, or an empty playerId; only
     * a successful parse also assigns the cache.
     */
    private fun loadGuestAccountData(context: Context): GuestAccountData? {
        val storedData = PreferenceUtils.getStringPref(
            context,
            preferenceKey,
            null
        )

        return if (StringUtils.isEmpty(storedData)) {
            Log.d(TAG, "No guest account data found in preferences")
            null
        } else {
            try {
                val jsonObject = JSONObject(storedData)
                val ucid: String = jsonObject.optString(playerIdKey)
                // A missing or empty stored name is replaced by the localized guest name resource,
                // so a loaded record never has an empty profileName.
                val profileName: String = jsonObject.optString(profileNameKey).takeIf { it.isNotEmpty() } ?: context.getString(R.string.guest_mode_guest_name)
                val avatarUrl: String = jsonObject.optString(avatarUrlKey)
                val fullHandle: String = jsonObject.optString(fullHandleKey)
                val authCode: String = jsonObject.optString(authCodeKey)
                val profileGuid: String = jsonObject.optString(profileGuidKey)
                // Missing flags fall back to userChoseGuest = true and isInTransferProcess =
                // false.
                val userChoseGuest: Boolean = jsonObject.optBoolean(userChoseGuestProgressKey, userChoseGuestDefault)
                val isInTransferProcess: Boolean = jsonObject.optBoolean(isInTransferProcessKey, isInTransferProcessDefault)

                // playerId is the one required field: a record without it counts as no record, and
                // the cache is left as it was.
                if (StringUtils.isEmpty(ucid)) {
                    Log.d(TAG, "Player ID is missing in guest account data")
                    null
                } else {
                    guestAccountData = GuestAccountData(
                        playerId = ucid,
                        profileName = profileName,
                        avatarUrl = avatarUrl,
                        fullHandle = fullHandle,
                        authCode = authCode,
                        profileGuid = profileGuid,
                        userChoseGuest = userChoseGuest,
                        isInTransferProcess =isInTransferProcess
                    )

                    Log.d(TAG, "Loaded guest account data from preferences: $guestAccountData")
                    guestAccountData
                }
            } catch (e: JSONException) {
                Log.d(TAG, "Failed to parse guest account data from preferences", e)
                null
            }
        }
    }

    /**
     * Assigns the load result even when it is null, so a failed or empty load also wipes any
     * record cached earlier in this process.
     */
    fun initialize(context: Context) {
        val guestData = loadGuestAccountData(context)
        if (guestData != null) {
            Log.d(TAG, "Initialized guest account data from preferences: $guestAccountData")
        } else {
            Log.d(TAG, "No guest account data to initialize")
        }
        guestAccountData = guestData
    }

    /**
     * Copies the cached record with only authCode replaced and saves it; like the other update
     * methods it only logs when nothing is cached.
     */
    fun updateAuthCode(context: Context, authCode: String) {
        // Reading the field once into a local lets the null check and the copy use the same
        // record.
        val currentAccountData = guestAccountData
        if (currentAccountData != null) {
            saveGuestAccountData(
                context = context,
                data = currentAccountData.copy(
                    authCode = authCode
                )
            )

            Log.d(TAG, "Updated guest account data with new authorization code")
        } else {
            Log.d(TAG, "No guest account data to update with authorization code")
        }
    }

    fun updateHandle(context: Context, fullHandle: String) {
        val currentAccountData = guestAccountData
        if (currentAccountData != null) {
            saveGuestAccountData(
                context = context,
                data = currentAccountData.copy(
                    fullHandle = fullHandle
                )
            )
            Log.d(TAG, "Updated guest account data with new handle")
        } else {
            Log.d(TAG, "No guest account data to update with handle")
        }
    }

    fun updateUserChoice(context: Context, userChoseGuest: Boolean) {
        val currentAccountData = guestAccountData
        if (currentAccountData != null) {
            saveGuestAccountData(
                context = context,
                data = currentAccountData.copy(
                    userChoseGuest = userChoseGuest
                )
            )
            Log.d(TAG, "Updated guest account data with user choice")
        } else {
            Log.d(TAG, "No guest account data to update with user choice")
        }
    }

    fun updateGuestToMemberTransfer(context: Context, isInTransferProcess: Boolean) {
        val currentAccountData = guestAccountData
        if (currentAccountData != null) {
            saveGuestAccountData(
                context = context,
                data = currentAccountData.copy(
                    isInTransferProcess = isInTransferProcess
                )
            )
            Log.d(TAG, "Updated guest account data with guest2member transfer process state: $isInTransferProcess")
        } else {
            Log.d(TAG, "No guest account data to update guest2member transfer process state")
        }
    }

    /**
     * With a record cached, overwrites the identity fields from the profile but keeps authCode,
     * userChoseGuest and isInTransferProcess; otherwise creates a record with a null authCode,
     * userChoseGuest true and isInTransferProcess false.
     */
    fun saveProfileData(context: Context, profile: UserProfile) {
        val currentAccountData = guestAccountData
        if (currentAccountData != null) {
            saveGuestAccountData(
                context = context,
                data = currentAccountData.copy(
                    playerId = profile.ucid,
                    profileName = profile.profileName,
                    avatarUrl = profile.avatarUrl,
                    fullHandle = profile.fullHandle,
                    profileGuid = profile.profileGuid
                )
            )
        } else {
            saveGuestAccountData(
                context = context,
                data = GuestAccountData(
                    playerId = profile.ucid,
                    profileName = profile.profileName,
                    avatarUrl = profile.avatarUrl,
                    fullHandle = profile.fullHandle,
                    authCode = null,
                    profileGuid = profile.profileGuid,
                    userChoseGuest = userChoseGuestDefault,
                    isInTransferProcess = isInTransferProcessDefault
                )
            )
        }
        // Logged after either branch, whether the record was created or updated.
        Log.d(TAG, "created guest account data with profile data")
    }

    /**
     * Clears cache and preference together, so a later initialize finds nothing to load.
     */
    fun clear(context: Context) {
        guestAccountData = null
        PreferenceUtils.removePref(context, preferenceKey)
        Log.d(TAG, "Guest account data cleared from preferences")
    }

    fun hasGuestAccountData(): Boolean {
        // True only while a record is cached whose playerId is not null; records loaded from
        // preferences always have a non-empty playerId.
        return guestAccountData?.playerId != null
    }

    // The user agent's store reaches the guest account under these names.
    fun attach(context: Context) = initialize(context)

    /**
     * Alias for saveProfileData.
     */
    fun save(context: Context, profile: UserProfile) = saveProfileData(context, profile)

    /**
     * Alias for clear.
     */
    fun reset(context: Context) = clear(context)

    /** Forgets the guest account when it is [profileGuid]'s. */
    fun remove(context: Context, profileGuid: String) {
        // Clears only on a GUID match; with no cached record the left side is null and nothing is
        // removed.
        if (guestAccountData?.profileGuid == profileGuid) clear(context)
    }

    /** Keeps [profileGuid] as the guest account's profile. */
    fun add(context: Context, profileGuid: String) {
        // Does nothing when no record is cached; otherwise saves a copy with only the profile GUID
        // changed.
        guestAccountData?.let { saveGuestAccountData(context, it.copy(profileGuid = profileGuid)) }
    }

    /**
     * Separate preference key from the guest record, so clear leaves this flag in place.
     */
    fun setEnabled(context: Context, enabled: Boolean) = PreferenceUtils.putBooleanPref(context, "useragent_guest_mode_enabled", enabled)

    fun setActive(context: Context, active: Boolean) = PreferenceUtils.putBooleanPref(context, "useragent_guest_mode_active", active)

    /** A member signed in while the guest account's data was kept: its progress is being transferred. */
    fun isGuestAccountMember(): Boolean = guestAccountData?.isInTransferProcess == true
}
