/* Part of the game-server stand-in (see GameServer.kt): deep links, push registration and the push WebSocket's access token. */
package gameserver

import java.util.UUID
import org.json.JSONObject

/**
 * Deep links the clients created (with the payload they sent and the profile that created them), the
 * push device token and consent each profile registered, and the WebSocket access tokens handed out.
 */
object Messaging {
    class Link(val url: String, val payload: String?, val creator: String?)

    /** Links by URL, in creation order. */
    val links: MutableMap<String, Link> = LinkedHashMap()

    /** Push consent by profile: true once registered, false once revoked. */
    val pushConsent: MutableMap<String, Boolean> = HashMap()

    /** The push registrations the clients sent, as the variables they sent. */
    val pushRegistrations: MutableList<String> = ArrayList()

    /** WebSocket access tokens handed out; the push WebSocket's auth message must carry one of them. */
    val webSocketTokens: MutableList<String> = ArrayList()

    private fun infos() = JSONObject().put("infos", org.json.JSONArray().put(JSONObject().put("success", true)))

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["NgpLinkSharingGenerateLink"] = { variables ->
            val input = variables.optJSONObject("input") ?: JSONObject()
            val payload = if (input.isNull("payload")) null else input.getString("payload")
            val url = "https://links.games.example/l/" + (links.size + 1)
            links[url] = Link(url, payload, Accounts.currentProfileGuid)
            GameServer.data(JSONObject().put("ngpLinks_generateLink", JSONObject()
                .put("__typename", "NGPLinks_GenerateLinkSuccess")
                .put("link", JSONObject().put("url", url))))
        }
        ops["NgpLinkSharingGetLinkContext"] = { variables ->
            val link = links[variables.optString("url")]
            val outcome = if (link == null) {
                JSONObject().put("__typename", "NGPLinks_LinkNotFoundError").put("developerMessage", "No link " + variables.optString("url"))
            } else {
                // The sender's player fields are hidden strings in the client (README): the link is
                // answered without its sender.
                JSONObject().put("__typename", "NGPLinks_GetLinkContextSuccess")
                    .put("link", JSONObject().put("payload", link.payload ?: JSONObject.NULL).put("player", JSONObject.NULL))
            }
            GameServer.data(JSONObject().put("ngpLinks_getLinkContext", outcome))
        }
        ops["NgpRegisterPushConsent"] = { variables ->
            pushRegistrations += variables.toString()
            Accounts.currentProfileGuid?.let { pushConsent[it] = true }
            GameServer.data(JSONObject().put("registerPushConsent", infos()))
        }
        ops["NgpRevokePushConsent"] = { _ ->
            Accounts.currentProfileGuid?.let { pushConsent[it] = false }
            GameServer.data(JSONObject().put("revokePushConsent", infos()))
        }
        ops["WebsocketAccessToken"] = { _ ->
            val token = "ws-token-" + UUID.randomUUID()
            webSocketTokens += token
            GameServer.data(JSONObject().put("ngpCreateGamingWebSocketAccessToken", JSONObject()
                .put("__typename", "NGPCreateGamingWebSocketAccessTokenSuccess")
                .put("gamingWebSocketAccessToken", token).put("nonceB64", "")))
        }
    }
}
