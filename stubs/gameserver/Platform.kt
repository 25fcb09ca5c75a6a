/* Part of the game-server stand-in (see GameServer.kt): the SDK's configuration the server hands out, and the current game. */
package gameserver

import org.json.JSONArray
import org.json.JSONObject

/** The configuration the server gives every client (NgpSdkConfig); one value for the run. */
object Platform {
    /** The ngpSdkConfig object as served: social features on, native social screens (the social web app's address on this machine), QoE sampling off. */
    val sdkConfig: JSONObject = JSONObject()
        .put("androidSdkConfig", JSONObject()
            .put("isDeviceIdTokenDisabled", false)
            .put("isSharedLogoutDisabled", false)
            .put("isSsoDisabled", false)
            .put("ssoRevokedAppPackages", JSONArray())
            .put("webViewConfig", JSONObject()
                .put("backgroundSetupTimeout", 10_000).put("openViewSetupTimeout", 10_000).put("openViewTimeout", 30_000)
                .put("url", "https://127.0.0.1/social/")))
        .put("appQoeConfig", JSONObject()
            .put("navigationLevelTrackingSamplePercentage", 0).put("cpuTrackingSamplePercentage", 0)
            .put("batteryTrackingSamplePercentage", 0).put("memoryTrackingSamplePercentage", 0)
            .put("fpsPerfTrackingSamplePercentage", 0).put("networkPerfTrackingSamplePercentage", 0))
        .put("ngpHomeExperience", "OFFLINE_MENU")
        .put("isRemoteDebugLoggerEnabled", false)
        .put("isPlayerAttributionEnabled", false)
        .put("isLegacyGamerProfileIdSupported", false)
        .put("isLegacyGamerAccessTokenSupported", false)
        .put("ngpFeatureEntitlements", JSONObject().put("entitlements", JSONArray()
            .put(JSONObject().put("namespace", "SOCIAL").put("enabled", true))
            .put(JSONObject().put("namespace", "GUEST").put("enabled", true))))
        .put("ngpSocialExperience", "NATIVE")
        .put("ngpSocialFeatureFlags", JSONObject()
            .put("blocking", JSONObject().put("enabled", true)).put("friends", JSONObject().put("enabled", true))
            .put("reporting", JSONObject().put("enabled", true)).put("settings", JSONObject().put("enabled", true)))

    /** The game this server serves, as its catalogue holds it: id and title (no artwork is held). */
    const val GAME_ID = 81001
    const val GAME_TITLE = "Puzzle Gods"

    /** Whether the signed-in player has played the game: sent a stat, an unlock or a cloud save. */
    private fun hasBeenPlayed(): Boolean {
        val player = Accounts.currentProfileGuid ?: return false
        return Progression.stats.values.any { player in it } || !Progression.unlocked[player].isNullOrEmpty() ||
            !Progression.slots[player].isNullOrEmpty()
    }

    /** Each synthetic-allocation request's appData (AllocateSyntheticTests), its fields as text. */
    val allocationRequests: MutableList<Map<String, String>> = ArrayList()

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["NgpSdkConfig"] = { GameServer.data(JSONObject().put("ngpSdkConfig", sdkConfig)) }
        // The current game (NgpCurrentPlatformGame): released, no sunset or trial held.
        ops["NgpCurrentPlatformGame"] = {
            GameServer.data(JSONObject().put("ngpCurrentPlatformGame", JSONObject()
                .put("ngpReleaseStatus", "RELEASED").put("ngpGameSunset", JSONObject.NULL).put("ngpSignupConfig", JSONObject.NULL)
                .put("game", JSONObject().put("gameId", GAME_ID).put("title", GAME_TITLE).put("artwork", JSONObject.NULL)
                    .put("hasBeenPlayed", hasBeenPlayed()))))
        }
        // One synthetic test: a new install is allocated to cell 1, any other run to cell 2.
        ops["AllocateSyntheticTests"] = { variables ->
            val appData = variables.getJSONObject("appData")
            allocationRequests += appData.keys().asSequence().associateWith { appData.get(it).toString() }
            val cell = if (appData.optString("appVersionState") == "NEW_INSTALL") 1 else 2
            GameServer.data(JSONObject().put("allocateSyntheticTests", JSONArray().put(JSONObject().put("testId", 1).put("cell", cell))))
        }
    }
}
