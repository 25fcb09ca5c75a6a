/*
 * Holds one entity's tracking fields as an immutable TrackingInfo whose JSON form is built once,
 * at construction. Equality and hashing compare the same seven fields that feed the JSON, so equal
 * instances give equal JSON.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo

import org.json.JSONException
import org.json.JSONObject

internal class EntityTrackingInfo(
    private val videoId: Int,
    private val unifiedEntityId: String,
    private val requestId: String,
    private val rank: Int,
    private val row: Int,
    private val trackId: Int?,
    private val imageKey: String?,
) : TrackingInfo {
    /**
     * When imageKey or trackId is null, its key is left out of the JSON rather than written as
     * null.
     */
    private val json: JSONObject = JSONObject().apply {
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
        put("rank", rank)
        put("row", row)
        imageKey?.let { put("imageKey", it) }
        trackId?.let { put("trackId", it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityTrackingInfo) return false
        val metric = other
        if (videoId != metric.videoId) return false
        if (unifiedEntityId != metric.unifiedEntityId) return false
        if (requestId != metric.requestId) return false
        if (rank != metric.rank) return false
        if (row != metric.row) return false
        if (trackId != metric.trackId) return false
        if (imageKey != metric.imageKey) return false
        return true
    }

    /**
     * Agrees with equals: each null field adds 0, and the fields are combined with the usual
     * factor of 31.
     */
    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // Returns the one shared object rather than a copy, so a caller that changes it also
        // changes later results and toString.
        return json
    }

    override fun toString(): String {
        return json.toString()
    }

    companion object
}
