/*
 * Builds GameData from decrypted JSON. The nested appid fields and backtrace are required, and
 * org.json throws JSONException when any of them is missing or has the wrong type.
 */
package com.netflix.nfgsdk.internal.gamedata

import org.json.JSONObject

/**
 * Game data decrypted from a JWE.
 *
 * @property appId Info identifying the app.
 */
internal data class GameData(val appId: AppId, val kmgm: String, val backtrace: String) {
    companion object {
        internal fun parse(json: JSONObject): GameData {
            val appId = json.getJSONObject("appid").let {
                AppId(it.getString("id"), it.getInt("version"), it.getString("key"))
            }
            val backtrace = json.getString("backtrace")
            // A missing kmgm yields an empty string instead of failing.
            val kmgm = json.optString("kmgm", "")
            return GameData(appId, kmgm, backtrace)
        }
    }
}
