/*
 * Performs the websocket login handshake. fetchAuthTokens obtains a gwat and a server nonce over
 * GraphQL using the MSL master token, signs the nonce with the MSL agent, and returns both as a
 * pair. createAuthMessage wraps that pair in a JSON auth message, and isAuthSuccess recognises the
 * server's reply. The shared category value ties the outgoing message and the expected reply
 * together.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.gwat.GwatFetcher
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

class WebSocketAuthenticator(
    private val userAgent: UserAgent,
    private val mslAgent: MSLAgent
) {

    private val logTag = "nf_websocket_auth"

    private val category = "ngpMsg"

    /**
     * Requires a non-null MSL master token, because the !! throws otherwise. Every failed or
     * incomplete gwat response is thrown as a RuntimeException rather than returned, so callers
     * must catch it.
     */
    suspend fun fetchAuthTokens(): Pair<String, String> {
        Log.debug(logTag, "getAuthTokens")
        val masterToken = mslAgent.mslMasterToken

        val client: GraphQLClient = userAgent.graphQLRepository
        val gwatResponse =
            GwatFetcher(client, masterToken!!).fetch()
        if (gwatResponse.statusCode != StatusCode.OK) {
            val message = "gwat fetch failed status:${gwatResponse.statusCode}"
            Log.debug(logTag, message)
            throw RuntimeException(message)
        }
        if (gwatResponse.gwat == null) {
            Log.debug(logTag, "gwat is null, bailing out")
            throw RuntimeException("gwat is null, bailing out")
        }
        if (gwatResponse.nonce == null) {
            Log.debug(logTag, "nonce is null, bailing out")
            throw RuntimeException("nonce is null, bailing out")
        }
        // The nonce is decoded before signing, and the signature is encoded again so it can travel
        // as a JSON string in the auth message.
        val nonce = EncodingUtils.decode(gwatResponse.nonce)
        val nonceHmac = EncodingUtils.encode(mslAgent.sign(nonce))
        Log.debug(logTag, "authTokens received")
        return Pair(gwatResponse.gwat!!, nonceHmac)
    }

    fun createAuthMessage(authTokens: Pair<String, String>): String {
        val json = JSONObject()
        json.putOpt("category", category)
        json.putOpt("type", "auth")
        json.putOpt("deviceType", "androidGame")
        // Drawn from 20001 inclusive up to Int.MAX_VALUE exclusive, so msgId is always a positive
        // number of at least 20001.
        val msgId = Random.nextInt(20001, Int.MAX_VALUE)
        json.putOpt("msgId", msgId)
        json.putOpt("authToken", authTokens.first)
        json.putOpt("authTag", authTokens.second)
        return json.toString()
    }

    fun isAuthSuccess(text: String): Boolean {
        try {
            val json = JSONObject(text)
            // All three fields must match, and msg is compared case-insensitively. optString
            // yields an empty string for absent keys, so a reply missing any field fails. Text
            // that is not JSON is logged and also reported as false.
            if (category == json.optString("category") &&
                "auth" == json.optString("type") &&
                "Authentication success".equals(json.optString("msg"), ignoreCase = true)
            ) {
                return true
            }
        } catch (e: JSONException) {
            Log.debug(logTag, "Could not parse message: $text", e)
        }
        return false
    }
}
