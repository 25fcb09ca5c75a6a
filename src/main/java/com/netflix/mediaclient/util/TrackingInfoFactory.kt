package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/** Tracking data of a client log event from a JSON object; its text is the object's. */
object TrackingInfoFactory {
    fun create(json: JSONObject): TrackingInfo = JsonTrackingInfo(json)

    private class JsonTrackingInfo(private val json: JSONObject) : TrackingInfo {
        override fun toJSONObject(): JSONObject = json

        override fun toString(): String = json.toString()
    }
}
