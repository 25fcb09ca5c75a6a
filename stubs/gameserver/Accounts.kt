/* Part of the game-server stand-in (see GameServer.kt): the account, its profiles and who is signed in. */
package gameserver

import org.json.JSONArray
import org.json.JSONObject

/**
 * The one account this server knows, with its profiles, and the device's session: which profile the
 * client is signed in as. The user operations (login, profiles, handles…) read and change this state.
 */
object Accounts {
    class Profile(val guid: String, var name: String, var handle: String? = null, var isKids: Boolean = false) {
        /** The profile's access PIN; a profile with one is PIN-locked and switching to it needs the PIN. */
        var pin: String? = null
        /** The profile must create its handle (3 to 16 letters or digits) before it plays. */
        var handleRequired: Boolean = false
        /**
         * The moderation action in force on the profile, as its enforcement type ("NGPEnforcement_Ban",
         * "NGPEnforcement_Suspension" or "NGPEnforcement_Warning"; null: none); a suspension ends at
         * [restrictedUntil] (ISO-8601). The access check denies the profile while one is set.
         */
        var enforcement: String? = null
        var restrictedUntil: String? = null
    }

    /** The account's e-mail and password, as a sign-in must give them. */
    const val EMAIL = "player@games.example"
    const val PASSWORD = "puzzle-gods"
    val accountGuid = "account-1"

    /** The account's profiles by GUID, in creation order. */
    val profiles: LinkedHashMap<String, Profile> = linkedMapOf(
        "profile-1" to Profile("profile-1", "Player One"),
        "profile-2" to Profile("profile-2", "Player Two"),
    )

    /** The profile the client is signed in as; null while signed out. */
    var currentProfileGuid: String? = null

    /** Whether the MSL server knows [userId] (a profile GUID): one of the account's profiles. */
    fun knowsUser(userId: String): Boolean = userId in profiles

    /** The signed-in profile; null while signed out. */
    fun current(): Profile? = currentProfileGuid?.let { profiles[it] }

    /** Which account the client signed in to (null while signed out), and each profile's gamer access token. */
    var signedInAccount: String? = null
    private val accessTokens = HashMap<String, String>()
    /** The SSO tokens this server created and has not replaced by a renewal. */
    val ssoTokens = HashSet<String>()
    /** The authorization codes this server vended, by code: the profile each was vended for. */
    private val authCodes = HashMap<String, String>()

    /** The account as the accountFields fragment selects it. */
    private fun account(): JSONObject = JSONObject().put("__typename", "Account").put("ownerGuid", accountGuid)
        .put("isNonMember", false).put("membershipStatus", "CURRENT_MEMBER")
        .put("profiles", JSONArray().apply {
            profiles.values.forEachIndexed { i, p ->
                put(JSONObject().put("__typename", "Profile").put("guid", p.guid).put("userId", "player-" + p.guid)
                    .put("name", p.name).put("isAccountOwner", i == 0).put("isKids", p.isKids).put("isPinLocked", p.pin != null)
                    .put("primaryLanguage", "en").put("icon", JSONObject.NULL)
                    .put("publicIdentity", p.handle?.let { JSONObject().put("handle", JSONObject().put("fullHandle", it)) } ?: JSONObject.NULL)
                    .put("publicIdentityConfiguration", if (!p.handleRequired) JSONObject.NULL else JSONObject().put("__typename", "UPIConfiguration")
                        .put("handleConfiguration", JSONObject().put("__typename", "UPIHandleConfiguration").put("handleMinLength", 3)
                            .put("handleMaxLength", 16).put("handlePattern", "^[a-zA-Z0-9]{3,16}$").put("isHandleRequired", true)))
                    .put("ngpPlayer", JSONObject().put("preferredLanguageForGame", "en").put("defaultLanguageForGame", "en")))
            }
        })

    private fun signedOut(): JSONObject = GameServer.errors("not signed in", "UNAUTHENTICATED")

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["NgpLogin"] = { v ->
            val credentials = v.getJSONObject("credentials")
            val login = when {
                credentials.getString("userLoginId") != EMAIL ->
                    JSONObject().put("__typename", "LoginFailure").put("cause", "INCORRECT_USER_LOGIN_ID").put("message", JSONObject.NULL)
                credentials.getString("password") != PASSWORD ->
                    JSONObject().put("__typename", "LoginFailure").put("cause", "INCORRECT_PASSWORD").put("message", JSONObject.NULL)
                else -> {
                    signedInAccount = accountGuid
                    JSONObject().put("__typename", "LoginSuccess").put("account", account())
                }
            }
            GameServer.data(JSONObject().put("ngpLogin", login))
        }
        ops["RefreshAccount"] = { _ ->
            if (signedInAccount == null) signedOut() else GameServer.data(JSONObject().put("account", account()))
        }
        ops["ProfileSwitch"] = { v ->
            val profile = profiles[v.getString("profileGuid")]
            val pin = if (v.isNull("profileAccessPin")) null else v.optString("profileAccessPin")
            val switch = if (signedInAccount == null || profile == null) {
                JSONObject().put("__typename", "NGPProfileSwitchFailure").put("reason", "CUSTOMER_NOT_FOUND").put("localizedString", JSONObject.NULL)
            } else if (profile.pin != null && pin != profile.pin) {
                JSONObject().put("__typename", "NGPProfileSwitchFailure")
                    .put("reason", if (pin.isNullOrEmpty()) "PROFILE_ACCESS_PIN_NOT_SUPPLIED" else "PROFILE_ACCESS_PIN_INCORRECT").put("localizedString", JSONObject.NULL)
            } else {
                currentProfileGuid = profile.guid
                val token = "gamer-token-" + profile.guid + "-" + java.util.UUID.randomUUID()
                accessTokens[profile.guid] = token
                JSONObject().put("__typename", "NGPProfileSwitchSuccess").put("accessToken", JSONObject().put("token", token))
                    .put("ngpProfile", JSONObject().put("id", "gamer-" + profile.guid))
                    .put("ngpAuthenticatedUser", JSONObject().put("id", "player-" + profile.guid))
            }
            GameServer.data(JSONObject().put("ngpProfileSwitch", switch))
        }
        ops["NgpCheckAccess"] = { v ->
            val profile = current()
            val access = if (signedInAccount == null || profile == null || v.optString("gamerAccessToken") != accessTokens[profile.guid]) {
                JSONObject().put("__typename", "NGPAccessDeniedError").put("action", "PROFILE_RESELECTION_REQUIRED")
                    .put("localizedString", JSONObject.NULL).put("player", JSONObject.NULL)
            } else if (profile.enforcement != null) {
                val action = mapOf("NGPEnforcement_Ban" to "PROFILE_BANNED", "NGPEnforcement_Suspension" to "PROFILE_SUSPENDED")
                    .getOrDefault(profile.enforcement, "PROFILE_WARNED")
                val enforcement = JSONObject().put("__typename", profile.enforcement).put("enforcementId", "enforcement-" + profile.guid)
                if (profile.enforcement == "NGPEnforcement_Suspension") enforcement.put("restrictedUntil", profile.restrictedUntil)
                JSONObject().put("__typename", "NGPAccessDeniedError").put("action", action)
                    .put("localizedString", JSONObject.NULL).put("player", JSONObject().put("activeEnforcement", enforcement))
            } else {
                JSONObject().put("__typename", "NGPAccess").put("ngpTokenExpirationEpoch", JSONObject.NULL).put("renewedAccessToken", JSONObject.NULL)
                    .put("limits", JSONObject().put("__typename", "NGPLimits").put("ngpToken", "play-token-" + profile.guid))
            }
            GameServer.data(JSONObject().put("ngpCheckAccess", access))
        }
        ops["NgpVendPlayerAuthorizationCode"] = { _ ->
            val code = current()?.takeIf { signedInAccount != null }?.let {
                val code = "auth-code-" + it.guid + "-" + java.util.UUID.randomUUID()
                authCodes[code] = it.guid
                JSONObject().put("__typename", "NGPVendPlayerAuthorizationCodeSuccess").put("code", code)
            } ?: JSONObject().put("__typename", "NGPVendPlayerAuthorizationCodeError").put("description", "no player signed in")
            GameServer.data(JSONObject().put("ngpVendPlayerAuthorizationCode", code))
        }
        ops["NgpCreateSSOToken"] = { _ ->
            if (signedInAccount == null) signedOut() else {
                val token = "sso-" + java.util.UUID.randomUUID()
                ssoTokens.add(token)
                GameServer.data(JSONObject().put("createSSOToken", token))
            }
        }
        ops["NgpRenewSSOToken"] = { v ->
            val old = v.getString("ssoToken")
            val renewed = if (ssoTokens.remove(old)) {
                val token = "sso-" + java.util.UUID.randomUUID()
                ssoTokens.add(token)
                JSONObject().put("__typename", "SSOTokenRenewed").put("ssoToken", token)
            } else {
                JSONObject().put("__typename", "SSOTokenNotRenewed").put("reason", "TOKEN_INVALID")
            }
            GameServer.data(JSONObject().put("renewSSOToken", renewed))
        }
        ops["NgpSSOLogin"] = { v ->
            val login = if (v.getString("ssoToken") in ssoTokens) {
                signedInAccount = accountGuid
                JSONObject().put("__typename", "NGPSSOLoginSuccess").put("account", account())
            } else {
                JSONObject().put("__typename", "NGPSSOLoginFailure").put("cause", "TOKEN_INVALID").put("localizedString", JSONObject.NULL)
            }
            GameServer.data(JSONObject().put("ngpSSOLogin", login))
        }
        ops["NgpPublicUsers"] = { v ->
            val ids = v.getJSONArray("userIds")
            GameServer.data(JSONObject().put("ngpPublicUsers", JSONArray().apply {
                for (i in 0 until ids.length()) {
                    val id = ids.getString(i)
                    val profile = profiles.values.firstOrNull { "player-" + it.guid == id }
                    put(if (profile == null) {
                        JSONObject().put("__typename", "NGPPublicUserNotFoundError").put("userId", id).put("localizedDescription", JSONObject.NULL)
                    } else {
                        JSONObject().put("__typename", "NGPPublicUser").put("id", id).put("publicIdentity",
                            JSONObject().put("__typename", "UPIPublicIdentity").put("handle", profile.handle?.let { JSONObject().put("fullHandle", it) } ?: JSONObject.NULL))
                    })
                }
            }))
        }
        ops["upiHandleAvailability"] = { v ->
            val handle = v.getString("handle")
            val taken = profiles.values.any { it.handle?.substringBefore('#').equals(handle, ignoreCase = true) }
            GameServer.data(JSONObject().put("upiHandleAvailability", if (taken) {
                JSONObject().put("__typename", "UPIHandleUnavailableError").put("alert", JSONObject().put("__typename", "AlertDialog")
                    .put("title", JSONObject.NULL).put("message", JSONObject.NULL).put("errorCode", JSONObject.NULL)
                    .put("dismissAction", JSONObject.NULL).put("secondaryAction", JSONObject.NULL))
            } else {
                JSONObject().put("__typename", "UPIHandleAvailable")
                    .put("localizedDescription", JSONObject().put("__typename", "LocalizedString").put("value", "available"))
            }))
        }
        ops["upiSetHandle"] = { v ->
            val profile = current()
            if (signedInAccount == null || profile == null) signedOut() else {
                profile.handle = v.getString("handle") + "#" + (1000 + profiles.keys.indexOf(profile.guid))
                GameServer.data(JSONObject().put("upiSetHandle", JSONObject().put("__typename", "UPISetHandleSuccess")
                    .put("handle", JSONObject().put("__typename", "UPIHandle").put("fullHandle", profile.handle))))
            }
        }
        // The login configuration: a new flow key each time; sign-up off (this server creates no
        // account); no countries or corporate information held; the game's (art-less) entry when the
        // request names this server's game.
        ops["NgpLoginConfiguration"] = { v ->
            GameServer.data(JSONObject().put("ngpLoginConfiguration", JSONObject()
                .put("flowKey", "login-flow-" + java.util.UUID.randomUUID()).put("supportsSignup", false))
                .put("countries", JSONArray()).put("corporateInformation", JSONObject.NULL)
                .put("loginArtwork", JSONArray().apply { if (v.getString("gameId") == "Game:${Platform.GAME_ID}") put(JSONObject().put("artwork", JSONObject.NULL)) }))
        }
        // A transfer of a guest's progress to the signed-in member: the guest's session token must
        // be an authorization code this server vended; the token names the code's profile.
        ops["CreateTransferToken"] = { v ->
            val code = v.getJSONObject("sessionToken").getString("sessionToken")
            val result = when {
                signedInAccount == null -> JSONObject().put("__typename", "MemberInfoNotFoundException").put("message", "no member signed in")
                code !in authCodes -> JSONObject().put("__typename", "ClaimInfoInvalidException").put("message", "unknown session token")
                else -> JSONObject().put("__typename", "TransferStatus").put("token", "transfer-" + authCodes.getValue(code) + "-" + java.util.UUID.randomUUID())
            }
            GameServer.data(JSONObject().put("createTransferToken", result))
        }
        // A guest account's creation: the new guest account (not a member) and its signup flow state
        // at the guest account step.
        ops["NgpSignupCreateGuestAccount"] = { _ ->
            val guest = "guest-" + java.util.UUID.randomUUID()
            val account = JSONObject().put("__typename", "Account").put("ownerGuid", guest).put("isNonMember", true)
                .put("membershipStatus", "NON_REGISTERED_MEMBER").put("profiles", JSONArray())
            val flowState = JSONObject().put("flowKey", "guest-flow-$guest").put("error", JSONObject.NULL)
                .put("mode", JSONObject().put("__typename", "NGPSignupGuestAccountMode"))
            GameServer.data(JSONObject().put("ngpSignupGuestAccount", JSONObject().put("__typename", "NGPSignupGuestAccount")
                .put("account", account).put("signupFlowState", flowState)))
        }
        // A registered guest made a member: the signup flow state with the membership active.
        ops["NgpSignupRegisteredGuest2Member"] = { _ ->
            val flowState = JSONObject().put("flowKey", "member-flow-" + java.util.UUID.randomUUID()).put("error", JSONObject.NULL)
                .put("mode", JSONObject().put("__typename", "NGPSignupMembershipActiveMode")
                    .put("account", JSONObject().put("ownerGuid", accountGuid).put("isNonMember", false)))
            GameServer.data(JSONObject().put("ngpRegisteredGuestToCurrentMember", JSONObject()
                .put("__typename", "NGPSignupRegisteredGuestToCurrentMember").put("signupFlowState", flowState)))
        }
        ops["NgpLogout"] = { _ ->
            signedInAccount = null
            currentProfileGuid = null
            accessTokens.clear()
            GameServer.data(JSONObject().put("ngpLogout", JSONObject().put("__typename", "NGPLogoutSuccess").put("message", "signed out")))
        }
    }
}
