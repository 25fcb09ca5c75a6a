package com.netflix.nfgsdk.internal.gameplay.automation

import android.content.Context
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.FeatureGate
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.store.PlayEventStore
import org.json.JSONObject

/**
 * Records gameplay start, stop and heartbeat events as JSON once logging has been enabled.
 */
class GameplayEventLogger(
    private val context: Context
) {
    /**
     * Stays false until loadRecords() sees both the gate and the preference on, so every addRecord
     * call before then drops its event instead of queuing it.
     */
    private var logPlayEvents = false

    /**
     * Enables play-event logging when the gate is on and the "log_game_play_events" preference is "true".
     */
    fun loadRecords() {
        val clientConfig = FeatureGate.isEnabled()
        if (clientConfig) {
            val logFlag = PreferenceUtils.getStringPref(context, "log_game_play_events", null)
            // The match is exact and case-sensitive: a missing preference, "TRUE" or "1" leaves
            // logging as it was.
            if (logFlag != null && logFlag == "true") {
                // Nothing sets this back to false, so once enabled it stays on for this instance
                // even if the gate or preference later changes.
                logPlayEvents = true
            }
        }
    }

    /**
     * Records a gameplay start event.
     * @param gameplayStart the start event to record
     */
    fun addRecord(gameplayStart: GameplayStart) {
        if (logPlayEvents) {
            // Stored as a JSON string under the start key; stop and heartbeat use their own keys.
            val gameplayStartJsonObj: JSONObject = gameplayStart.toJSONObject()
            Log.logFormatted(TAG, "putting  start %s", gameplayStartJsonObj)

            // record game play event start
            PlayEventStore
                .save(context, PlayEventStore.eventType.GAME_PLAY_EVENT_START.key(), gameplayStartJsonObj.toString())
        }
    }

    /**
     * Records a gameplay stop event.
     * @param gameplayStop the stop event to record
     */
    fun addRecord(gameplayStop: GameplayStop) {
        if (logPlayEvents) {
            val gameplayStopJsonObj: JSONObject = gameplayStop.toJSONObject()
            Log.logFormatted(TAG, "putting  %s", gameplayStopJsonObj)

            // record game play event stop
            PlayEventStore
                .save(context, PlayEventStore.eventType.GAME_PLAY_EVENT_STOP.key(), gameplayStopJsonObj.toString())
        }
    }

    /**
     * Records a gameplay heartbeat event.
     * @param gameHeartbeat the heartbeat event to record
     */
    fun addRecord(gameHeartbeat: GameHeartbeat) {
        if (logPlayEvents) {
            val gamePlayHeartBeatJsonObj: JSONObject = gameHeartbeat.toJSONObject()
            Log.logFormatted(TAG, "putting %s", gamePlayHeartBeatJsonObj)

            // record game play hearts beat
            PlayEventStore.save(
                    context,
                    PlayEventStore.eventType.GAME_PLAY_EVENT_HEARTBEAT.key(),
                            gamePlayHeartBeatJsonObj.toString())
        }
    }

    companion object {
        private const val TAG = "nf_game_play_state_automation"
    }
}
