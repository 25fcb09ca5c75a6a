package com.netflix.mediaclient.service.logging

import com.netflix.cl.EventSink
import com.netflix.mediaclient.Log
import org.json.JSONObject

/**
 * The client log's sink that [LoggerInitializer] starts the Logger with. No upload endpoint for
 * the client log is named in the code, so each event is written to the app log.
 */
class LoggerPlatform : EventSink {
    override fun onEvent(event: JSONObject) {
        Log.d(TAG, "event $event")
    }

    override fun onPriorityEvent(event: JSONObject, path: String) {
        Log.d(TAG, "priority event to $path: $event")
    }

    override fun flush() {}

    companion object {
        private const val TAG = "nf_log_cl"
    }
}

/** What the logger needs once started: the navigation levels followed for the performance traces. */
object LoggerContextSetup {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setUp(context: android.content.Context) {
        com.netflix.cl.util.NavigationLevelCollector.initListener()
    }
}
