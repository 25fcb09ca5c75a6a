/*
 * Models one account profile, built either from a GraphQL profile fragment or from a JSON object,
 * and written back to JSON by toString. toString uses the keys the JSON constructor reads, so a
 * profile can be stored as text and rebuilt from it. Most fields are set only in a constructor. A
 * failing JSON read is logged and leaves the object partly filled.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as ProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds user profile data
 */
internal class UserProfileImpl : UserProfile {
    /**
     * Throws NullPointerException when no guid was set, as after JSON whose guid is null or
     * missing.
     */
    override val profileGuid: String
        get() = profileGuidValue!!
    override var profileName: String? = null
        private set


    private var profileGuidValue: String? = null

    /** @inheritDoc
     */
    override var isKidsProfile: Boolean = false
        private set

    /** @inheritDoc
     */
    override var isProfilePinLocked: Boolean = false
        private set

    /** @inheritDoc
     */
    override var isPrimaryProfile: Boolean = false
        private set

    /** @inheritDoc
     */
    override var primaryLanguage: String? = null
        private set

    /** @inheritDoc
     */
    override var avatarUrl: String? = null
        private set


    /**
     * Unlike the fields above, these are publicly settable. The fragment constructor never sets
     * gamerProfileId or gamerAccessToken, so they stay null unless the JSON constructor or a
     * caller fills them.
     */
    override var gamerProfileId: String? = null

    override var gamerAccessToken: String? = null

    /**
     * Reading it before a constructor reaches its assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var ucid: String

    override var fullHandle: String? = null

    override var handleConfiguration: HandleConfiguration? = null

    override var gamePreferredLanguage: String? = null

    override var gameDefaultLanguage: String? = null

    override var membershipStatus: MembershipStatus? = null

    constructor(data: ProfileFragment, status: MembershipStatus? = null) {
        profileGuidValue = data.guid
        // The fragment always carries the user id; the JSON constructor instead falls back to a
        // fixed marker.
        ucid = data.userId

        profileName = data.name
        // Nullable fragment flags default to false, so a missing isAccountOwner leaves the profile
        // non-primary.
        isKidsProfile = data.isKids ?: false
        isProfilePinLocked = data.isPinLocked ?: false
        isPrimaryProfile = data.isAccountOwner ?: false
        primaryLanguage = data.primaryLanguage
        avatarUrl = data.icon?.image?.url
        fullHandle = data.publicIdentity?.handle?.fullHandle
        gamePreferredLanguage = data.ngpPlayer?.preferredLanguageForGame

        gameDefaultLanguage = data.ngpPlayer?.defaultLanguageForGame

        membershipStatus = status

        // A handle configuration is kept only when min length, max length and pattern are all
        // present; if any is null, handleConfiguration stays null.
        data.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration?.apply {
            if (handleMinLength != null && handleMaxLength != null && handlePattern != null) {
                handleConfiguration = HandleConfiguration(handleMinLength!!.toInt(),
                    handleMaxLength!!.toInt(), handlePattern!!, isHandleRequired)
            }
        }
    }

    @Suppress("SwallowedException")
    constructor(json: JSONObject?) {
        try {
            // json must be non-null, because json!! throws NullPointerException and the
            // JSONException handler below does not catch it. Each key is checked with isNull
            // first, which is true for both a missing key and an explicit null.
            profileGuidValue = if (json!!.isNull("guid")) null else json.getString("guid")
            profileName = if (json.isNull("name")) null else json.getString("name")
            isPrimaryProfile = if (json.isNull("isPrimary")) false else json.getBoolean("isPrimary")
            isProfilePinLocked = if (json.isNull("isPinLocked")) false else json.getBoolean("isPinLocked")
            isKidsProfile = if (json.isNull("isKids")) false else json.getBoolean("isKids")

            // avatarUrl is only read from a nested avatar object; without one it stays null.
            val avatar: JSONObject? = if (json.isNull("avatar")) null else json.getJSONObject("avatar")
            if (avatar != null) {
                avatarUrl = if (avatar.isNull("url")) null else avatar.getString("url")
            }
            gamerProfileId = if (json.isNull("profileGamingId")) null else json.getString("profileGamingId")
            gamerAccessToken = if (json.isNull("gamerAccessToken")) null else json.getString("gamerAccessToken")
            primaryLanguage = if (json.isNull("primaryLanguage")) null else json.getString("primaryLanguage")
            fullHandle = if (json.isNull(FULL_HANDLE)) null else json.getString(FULL_HANDLE)
            // A missing ucid becomes the fixed marker string, so the lateinit field is still
            // assigned.
            ucid = if (json.isNull(UCID)) "BADUCID" else json.getString(UCID)
            val handleConfig: JSONObject? = if (json.isNull(HANDLE_CONFIGURATION)) null else json.getJSONObject(
                HANDLE_CONFIGURATION)
            if (handleConfig != null) {
                // Missing lengths become -1, so {"handlePattern":"x"} yields min -1 and max -1.
                // handlePattern must be present whenever handleConfiguration is, since pattern!!
                // throws otherwise.
                val min =
                    if (handleConfig.isNull("minHandleLength")) -1 else handleConfig.getInt("minHandleLength")
                val max =
                    if (handleConfig.isNull("maxHandleLength")) -1 else handleConfig.getInt("maxHandleLength")
                val pattern =
                    if (handleConfig.isNull("handlePattern")) null else handleConfig.getString("handlePattern")
                val isHandleRequired =
                    if (!handleConfig.isNull("isHandleRequired")) handleConfig.getBoolean("isHandleRequired") else false

                handleConfiguration = HandleConfiguration(min, max, pattern!!, isHandleRequired)
            }
            gamePreferredLanguage = if (json.isNull("gamePreferredLanguage")) null else json.getString("gamePreferredLanguage")
            gameDefaultLanguage = if (json.isNull("gameDefaultLanguage")) null else json.getString("gameDefaultLanguage")

            // A missing status is read as the UNKNOWN__ raw value, the same value toString writes
            // for a null status.
            membershipStatus = MembershipStatus.fromRawValue(
                if (json.isNull("membershipStatus")) MembershipStatus.UNKNOWN__.rawValue else json.getString("membershipStatus"))
        } catch (e: JSONException) {
            // Keys after the one that failed are not read and keep their initial values.
            Log.error(TAG, e, "Failed to extract data")
        }
    }

    override fun toString(): String {
        val json = JSONObject()
        @Suppress("TooGenericExceptionCaught")
        try {
            json.put("guid", profileGuid)
            // Optional strings are written only when StringUtils.isNotEmpty passes, so an absent
            // key reads back as null.
            if (StringUtils.isNotEmpty(gamerProfileId)) {
                json.put("profileGamingId", gamerProfileId)
            }
            if (StringUtils.isNotEmpty(gamerAccessToken)) {
                json.put("gamerAccessToken", gamerAccessToken)
            }
            // The three flags are always written. A null name makes org.json's put drop the key,
            // so reading the text back gives null again.
            json.put("name", profileName)
            json.put("isPrimary", isPrimaryProfile)
            json.put("isPinLocked", isProfilePinLocked)
            json.put("isKids", isKidsProfile)
            if (StringUtils.isNotEmpty(primaryLanguage)) {
                json.put("primaryLanguage", primaryLanguage)
            }

            if (StringUtils.isNotEmpty(avatarUrl)) {
                // The nested object is added before its url is put; put keeps the reference, so
                // the url still appears in the output.
                val avatar: JSONObject = JSONObject()
                json.put("avatar", avatar)
                avatar.put("url", avatarUrl)
            }
            if (StringUtils.isNotEmpty(fullHandle)) {
                json.put(FULL_HANDLE, fullHandle)
            }

            // Uses isNotBlank, so a whitespace-only game language such as " " is not written and
            // reads back as null.
            if (gamePreferredLanguage?.isNotBlank() == true) {
                json.put("gamePreferredLanguage", gamePreferredLanguage)
            }

            if (gameDefaultLanguage?.isNotBlank() == true) {
                json.put("gameDefaultLanguage", gameDefaultLanguage)
            }

            // Always written, so a profile rebuilt from this text gets the same ucid, including
            // the fixed marker.
            json.put(UCID, ucid)
            // build jsonObject for gamer handle config
            handleConfiguration?.let {
                val handleConfigObject = JSONObject()
                handleConfigObject.put("minHandleLength", it.getMinLength())
                handleConfigObject.put("maxHandleLength", it.getMaxLength())
                handleConfigObject.put("handlePattern", it.getPattern())
                handleConfigObject.put("isHandleRequired", it.isHandleRequired())
                json.put(HANDLE_CONFIGURATION, handleConfigObject)
            }
            // add membership status field
            val status =
                membershipStatus?.rawValue ?: MembershipStatus.UNKNOWN__.rawValue
            json.put("membershipStatus", status)
        } catch (e: JSONException) {
            Log.errorFormat(TAG, e, "failed in json string")
        }
        // the access token is kept out of the log
        val loggedJson = JSONObject(json.toString())
        // The copy was rebuilt from text, so removing the token here leaves json and the returned
        // string unchanged.
        loggedJson.remove("gamerAccessToken")
        Log.debug(TAG, "user string=$loggedJson")
        return json.toString()
    }

    companion object {
        private const val TAG = "UserProfile"
        private const val FULL_HANDLE = "fullHandle"
        private const val UCID = "ucid"
        private const val HANDLE_CONFIGURATION = "handleConfiguration"
    }
}
