/* Part of the game-server stand-in (see GameServer.kt): the SDK's configuration the server hands out. */
package gameserver

import org.json.JSONArray
import org.json.JSONObject

/** The configuration the server gives every client (NgpSdkConfig); one value for the run. */
object Platform {
    /** The ngpSdkConfig object as served: social features on, native social screens, QoE sampling off. */
    val sdkConfig: JSONObject = JSONObject()
        .put("androidSdkConfig", JSONObject()
            .put("isDeviceIdTokenDisabled", false)
            .put("isSharedLogoutDisabled", false)
            .put("isSsoDisabled", false)
            .put("ssoRevokedAppPackages", JSONArray())
            .put("webViewConfig", JSONObject()
                .put("backgroundSetupTimeout", 10_000).put("openViewSetupTimeout", 10_000).put("openViewTimeout", 30_000)))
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

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["NgpSdkConfig"] = { GameServer.data(JSONObject().put("ngpSdkConfig", sdkConfig)) }
    }
}
