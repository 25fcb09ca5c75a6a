package com.netflix.nfgsdk.internal.qoe.logging.tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * TrackingInfo object which identifies which component originated an action
 */
class OriginationInfo(private val origination: String) : TrackingInfo {
    private val _json = JSONObject()

    init {
        _json.put("origination", origination)
    }

    /**
     * Returns the shared instance, so changes made by a caller show in later calls.
     */
    override fun toJSONObject(): JSONObject = _json

    override fun toString(): String = _json.toString()
}
