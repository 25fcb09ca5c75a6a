package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

object TrackingInfos {
    // Wraps [base] so its JSON also carries [key] -> [value] when a value is given.
    fun withField(base: TrackingInfo, key: String, value: String?): TrackingInfo = TrackingInfo {
        val json: JSONObject = if (value != null) {
            base.toJSONObject().put(key, value) ?: base.toJSONObject()
        } else {
            base.toJSONObject()
        }
        json
    }
}

/** This tracking info with [key] set to [value] (a redirect's kind), as the discovery home logs a tile's target. */
fun TrackingInfo.withRedirect(key: String, value: String?): TrackingInfo = TrackingInfos.withField(this, key, value)
