/*
 * Forwards EventHandler callbacks to AutomationBroadcaster, one broadcast action per callback,
 * each preceded by a debug log line. Player-access changes and player transfers are turned into
 * JSON objects and sent as strings. The UI shown and hidden callbacks send no payload.
 * Serialization failures are swallowed, so no callback throws a JSONException.
 */
package com.netflix.games.player.access.automation

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.automation.AutomationBroadcaster
import org.json.JSONException
import org.json.JSONObject

class AutomationEventHandler(private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        Log.d("nf_AutomationEventHandler", "automation test handler received onPlayerAccessChanged")
        // If eventToJson returns null, Kotlin's toString on a null receiver produces the text
        // "null", so a string is still sent instead of a null payload.
        AutomationBroadcaster.send(
            context,
            AutomationBroadcaster.Action.ON_USER_STATE_CHANGE.actionName(),
            eventToJson(event).toString()
        )
    }

    override fun onPlayerTransfer(transferInfo: PlayerTransferInfo) {
        Log.d("nf_AutomationEventHandler", "automation test handler received onPlayerTransfer")
        AutomationBroadcaster.send(
            context,
            AutomationBroadcaster.Action.ON_PLAYER_TRANSFER.actionName(),
            transferInfoToJson(transferInfo).toString()
        )
    }

    override fun onNetflixUiShown() {
        Log.d("nf_AutomationEventHandler", "automation test handler received onNetflixUiVisible")
        AutomationBroadcaster.send(
            context,
            AutomationBroadcaster.Action.ON_NETFLIX_UI_VISIBLE.actionName(),
            null
        )
    }

    override fun onNetflixUiHidden() {
        Log.d("nf_AutomationEventHandler", "automation test handler received onNetflixUiHidden")
        AutomationBroadcaster.send(
            context,
            AutomationBroadcaster.Action.ON_NETFLIX_UI_HIDDEN.actionName(),
            null
        )
    }

    /**
     * The JSON has the keys "current" and "previous". Any JSONException raised while building it
     * makes the whole object null rather than partly filled.
     */
    private fun eventToJson(event: PlayerAccessEvent): JSONObject? {
        return try {
            JSONObject().apply {
                put("current", event.current)
                put("previous", event.previous)
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * This uses the same rule as eventToJson: a JSONException on any of the three puts discards
     * the object and returns null.
     */
    private fun transferInfoToJson(transferInfo: PlayerTransferInfo): JSONObject? {
        return try {
            JSONObject().apply {
                put("guestPlayerId", transferInfo.guestPlayerId)
                put("memberPlayerId", transferInfo.memberPlayerId)
                put("transferFromGuest", transferInfo.transferFromGuest)
            }
        } catch (e: JSONException) {
            null
        }
    }

    companion object
}
