/*
 * Tracking data for a welcome billboard, with six string fields copied once into a JSONObject that
 * both the TrackingInfo export and toString use.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

data class WelcomeBillboardTrackingInfo(
    val type: String,
    val parentView: String,
    val imageKey: String,
    val videoId: String,
    val unifiedEntityId: String,
    val requestId: String,
) : TrackingInfo {
    /**
     * Filled only in init, which is safe because all six properties are read-only vals.
     */
    private val json = JSONObject()

    init {
        json.put("type", type)
        json.put("parentView", parentView)
        json.put("imageKey", imageKey)
        json.put("videoId", videoId)
        json.put("unifiedEntityId", unifiedEntityId)
        json.put("requestId", requestId)
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // Returns the same JSONObject on every call, so a caller's edits also show up in later
        // calls and in toString.
        return json
    }

    override fun toString(): String {
        return json.toString()
    }

    companion object
}
