package com.netflix.nfgsdk.internal.store

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** The last gameplay start, stop and heartbeat events (as JSON) kept for automation tests, one preference each. */
object PlayEventStore {
    enum class eventType(private val key: String) {
        GAME_PLAY_EVENT_START("pref_game_play_event_start"),
        GAME_PLAY_EVENT_STOP("pref_game_play_event_stop"),
        GAME_PLAY_EVENT_HEARTBEAT("pref_game_play_event_heartbeat");

        fun key(): String = key
    }

    fun save(context: Context, key: String, json: String) = PreferenceUtils.putString(context, key, json)
}
