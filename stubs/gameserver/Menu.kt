/* Part of the game-server stand-in (see GameServer.kt): the game menu's help page address and account sign-in tokens. */
package gameserver

import org.json.JSONObject

/**
 * The game menu's two server calls: the help page's address for the game and app version
 * (GrowthPlayerSupportUrl), and a one-time token that signs the account page in (createAutoLoginToken),
 * handed out to a signed-in profile only.
 */
object Menu {
    /** Tokens handed out, with the profile each signs in. */
    val autoLoginTokens: MutableMap<String, String> = HashMap()

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["GrowthPlayerSupportUrl"] = { variables ->
            val input = variables.getJSONObject("input")
            val url = "https://help.service.example/games/${input.getInt("gameId")}?appVersion=${input.optString("appVersion")}"
            GameServer.data(JSONObject().put("growthPlayerSupportUrl", JSONObject().put("url", url)))
        }
        ops["createAutoLoginToken"] = {
            val profile = Accounts.currentProfileGuid
            if (profile == null) {
                GameServer.errors("no profile signed in", "UNAUTHENTICATED")
            } else {
                val token = "auto-login-" + java.util.UUID.randomUUID()
                autoLoginTokens[token] = profile
                GameServer.data(JSONObject().put("createAutoLoginToken", token))
            }
        }
    }
}
