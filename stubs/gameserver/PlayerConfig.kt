/* Part of the game-server stand-in (see GameServer.kt): the players' game configuration (experiments). */
package gameserver

import org.json.JSONObject

/**
 * Each profile's game configuration, as the server's experiments assign it (NgpInGameConfig). A
 * request gets the signed-in profile's configuration; the custom context it sends is kept.
 */
object PlayerConfig {
    /** Configuration (JSON text) by profile GUID; a profile without one gets an empty object. */
    val configs: MutableMap<String, String> = HashMap()

    /** The custom contexts the clients sent, as key/value maps, in order. */
    val contexts: MutableList<Map<String, String>> = ArrayList()

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["NgpInGameConfig"] = { variables ->
            val params = variables.optJSONArray("params")
            val context = LinkedHashMap<String, String>()
            for (i in 0 until (params?.length() ?: 0)) {
                val pair = params!!.getJSONObject(i)
                context[pair.optString("key")] = pair.optString("value")
            }
            contexts.add(context)
            val profile = Accounts.currentProfileGuid
            if (profile == null) {
                GameServer.errors("No signed-in profile", "UNAUTHENTICATED")
            } else {
                val config = configs[profile] ?: "{}"
                GameServer.data(JSONObject().put("ngpInGameConfig", JSONObject().put("overriddenInGameConfig", config)))
            }
        }
    }
}
