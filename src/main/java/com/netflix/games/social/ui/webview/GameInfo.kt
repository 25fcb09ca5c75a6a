/*
 * Holds one game's id, icon URL, an extra number, its capabilities and a gameplay session id, with
 * hand-written value equality over all five constructor fields and a JSON text form for toString.
 * The three private fields can be read only through equals, hashCode and toString.
 */
package com.netflix.games.social.ui.webview

import com.netflix.android.org.json.JSONArray
import com.netflix.android.org.json.JSONObject

class GameInfo(
    private val gameId: Int?,
    private val gameIconUrl: String?,
    private val extra: Int?,
    val capabilities: List<GameCapability>,
    val gameplaySessionId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GameInfo) {
            return false
        }
        if (gameId != other.gameId) {
            return false
        }
        if (gameIconUrl != other.gameIconUrl) {
            return false
        }
        if (extra != other.extra) {
            return false
        }
        if (capabilities != other.capabilities) {
            return false
        }
        if (gameplaySessionId != other.gameplaySessionId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 through Kotlin's nullable hashCode, and each step multiplies by
        // 31, so objects that are equal by equals always hash alike.
        var result = gameId.hashCode()
        result = 31 * result + gameIconUrl.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + capabilities.hashCode()
        result = 31 * result + gameplaySessionId.hashCode()
        return result
    }

    override fun toString(): String {
        val json = JSONObject()

        json.put("gameId", gameId)
        json.put("gameIconUrl", gameIconUrl)
        // Each capability goes in as its toString text, so the array holds strings, not nested
        // objects; extra is not written into this JSON.
        json.put("capabilities", JSONArray().apply { capabilities.forEach { put(it.toString()) } })
        json.put("gameplaySessionId", gameplaySessionId)

        return json.toString()
    }
}
