/* Part of the game-server stand-in (see GameServer.kt): deep links, push registration, the push WebSocket's access token and its NRTS topics. */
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

    /** An NRTS subscription a client made on its push WebSocket: the topic's name and parameters (JSON text). */
    class NrtsSubscription(val id: String, val topic: String, val parameters: String, val socket: okhttp3.WebSocket)

    /** The NRTS subscriptions in force, in the order they were made. */
    val nrtsSubscriptions: MutableList<NrtsSubscription> = ArrayList()

    private var nrtsIds = 0

    /**
     * An NRTS message from an authenticated push WebSocket client. A "subscribe" message
     * {"category":"nrts","type":"subscribe","payload":{"operationId","topics":[{"name","parameters","updatedAt"}]}}
     * is answered with a "subscriptionResponse" naming each topic's subscription id, in the request's order;
     * a topic subscribed again on the same socket with the same parameters replaces its earlier subscription.
     */
    fun onNrts(socket: okhttp3.WebSocket, message: JSONObject) {
        if (message.optString("type") != "subscribe") return
        val payload = message.getJSONObject("payload")
        val topics = payload.getJSONArray("topics")
        val answers = org.json.JSONArray()
        for (i in 0 until topics.length()) {
            val topic = topics.getJSONObject(i)
            val name = topic.getString("name")
            val parameters = topic.opt("parameters").toString()
            nrtsSubscriptions.removeAll { it.socket == socket && it.topic == name && it.parameters == parameters }
            val id = "S-" + (++nrtsIds)
            nrtsSubscriptions += NrtsSubscription(id, name, parameters, socket)
            answers.put(JSONObject().put("success", true).put("subscriptionId", id))
        }
        socket.send(JSONObject().put("category", "nrts").put("type", "subscriptionResponse")
            .put("operationId", payload.getString("operationId")).put("topics", answers).toString())
    }

    /**
     * Publishes an event of [topic] to the subscriptions whose parameters carry [ucid]: a "data" message
     * whose payload is [payload] (JSON text) with the time it was sent as updatedAt; returns how many were sent.
     */
    fun nrtsPublish(topic: String, ucid: String, payload: String): Int = synchronized(GameServer) {
        nrtsSubscriptions.filter { it.topic == topic && runCatching { JSONObject(it.parameters).optString("ucid") }.getOrNull() == ucid }.count {
            val event = JSONObject(payload)
            if (!event.has("updatedAt")) event.put("updatedAt", System.currentTimeMillis())
            it.socket.send(JSONObject().put("category", "nrts").put("type", "data")
                .put("messages", org.json.JSONArray().put(JSONObject().put("subscriptionId", it.id).put("payload", event))).toString())
        }
    }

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
