package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * Helper to create a TrackingInfo from a JSONObject.
 */
fun fromJson(json: JSONObject): TrackingInfo {

    // Wraps the given object without copying it, so later changes to json show through.
    return ObjectInfo(json)
}

class ObjectInfo(private val json: JSONObject) : TrackingInfo {
    override fun toJSONObject(): JSONObject {
        // Returns the same instance, so changes a caller makes to it alter this info.
        return json
    }

    override fun toString(): String {
        return json.toString()
    }
}

/**
 * Merges two TrackingInfo objects.
 *
 * @param other The TrackingInfo to merge
 * @return A new TrackingInfo with merged data, or null if both are null
 */
@Throws(JSONException::class)
fun TrackingInfo?.merge(other: TrackingInfo?): TrackingInfo? {
    Log.debug("TrackingInfoExt", "this: $this, other: $other")
    val thisJson = this?.toJSONObject()
    val otherJson = other?.toJSONObject()
    
    val merged = when {
        // When one side is null, the other's JSON is reused as is, not copied.
        thisJson == null -> otherJson
        otherJson == null -> thisJson
        else -> {
            // Keys from other are written second, so other wins on duplicates: {a:1,b:2} merged
            // with {b:3} gives {a:1,b:3}. Nested values are shared, not deep-copied.
            val result = JSONObject()
            // Copy from this
            thisJson.keys().forEach { key ->
                result.put(key, thisJson.get(key))
            }
            // Copy from other (overriding)
            otherJson.keys().forEach { key ->
                result.put(key, otherJson.get(key))
            }
            result
        }
    }
    
    // The result is null only when both sides give no JSON.
    return merged?.let { MergedInfo(it) }
}

private class MergedInfo(private val json: JSONObject) : TrackingInfo {
    override fun toJSONObject() = json
    override fun toString() = json.toString()
}

object TrackingInfoUtils {
    fun fromJson(json: JSONObject): TrackingInfo = com.netflix.mediaclient.util.fromJson(json)
}
