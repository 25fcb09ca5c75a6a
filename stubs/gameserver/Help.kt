/* Part of the game-server stand-in (see GameServer.kt): the player-support (help) page of a game. */
package gameserver

import org.json.JSONObject

/** The help page the server names for a game (GrowthPlayerSupportUrl), from what the client sends. */
object Help {
    /** Each help-page request's input as sent: gameId, appVersion, sdkVersion and the metadata's key=value pairs. */
    val requests: MutableList<Map<String, String>> = ArrayList()

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["GrowthPlayerSupportUrl"] = { variables ->
            val input = variables.getJSONObject("input")
            val metadata = input.optJSONArray("metadata")
            requests.add(buildMap {
                put("gameId", input.get("gameId").toString())
                put("appVersion", input.optString("appVersion"))
                put("sdkVersion", input.optString("sdkVersion"))
                for (i in 0 until (metadata?.length() ?: 0)) {
                    val entry = metadata!!.getJSONObject(i)
                    put(entry.getString("key"), entry.getString("value"))
                }
            })
            val gameId = input.getInt("gameId")
            if (gameId != Platform.GAME_ID) {
                GameServer.errors("no game $gameId")
            } else {
                GameServer.data(JSONObject().put("growthPlayerSupportUrl",
                    JSONObject().put("url", "https://help.example/games/$gameId?appversion=${input.optString("appVersion")}")))
            }
        }
    }
}
