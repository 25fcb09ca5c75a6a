/*
 * Builds the tracking JSON for a push message from its raw payload string and hands it out through
 * the TrackingInfo methods. Parsing runs once, in the constructor: a localTrackingGuid seeds all
 * three id fields, a nested trackingInfo string then replaces the whole object, and otherwise the
 * three ids are copied from the payload's top level. Failures are only logged, so a null or
 * unparsable payload leaves an empty object.
 */
package com.netflix.nfgsdk.internal.i

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log

import org.json.JSONObject

class PushTrackingInfo(payload: String?) : TrackingInfo {

    private val tag = "pushTrackingInfo"

    private val trackingInfoKey = "trackingInfo"
    private val localGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    private var trackingJson = JSONObject()

    init {
        // A null payload skips parsing and leaves trackingJson empty.
        payload?.let { parse(it) }
    }

    private fun parse(payload: String) {
        try {
            val payloadJson = JSONObject(payload)
            if (payloadJson.has(localGuidKey)) {
                val pushUuid = payloadJson.optString(localGuidKey)
                trackingJson.apply {
                    putOpt(trackingUuidKey, pushUuid)
                    putOpt(messageUuidKey, pushUuid)
                    putOpt(messageGuidKey, pushUuid)
                }
            }
            if (payloadJson.has(trackingInfoKey)) {
                val infoString = payloadJson.optString(trackingInfoKey)
                try {
                    // Replacing the object discards the ids written from localTrackingGuid above;
                    // if this parse throws, those ids stay.
                    trackingJson = JSONObject(infoString)
                } catch (e: Exception) {
                    Log.e(tag, e, "can't parse push $trackingInfoKey $infoString")
                }
            } else {
                // Top-level ids override the guid-derived ones:
                // {"localTrackingGuid":"a","messageUuid":"b"} gives trackingUuid a, messageUuid b,
                // messageGuid a.
                copyIfPresent(trackingUuidKey, payloadJson, trackingJson)
                copyIfPresent(messageUuidKey, payloadJson, trackingJson)
                copyIfPresent(messageGuidKey, payloadJson, trackingJson)
            }
        } catch (e: Exception) {
            Log.e(tag, e, "can't parse push payload $payload")
        }
    }

    /**
     * Returns the live field rather than a copy, so a caller's edits change this instance's JSON.
     */
    override fun toJSONObject() =
        trackingJson

    override fun toString() =
        trackingJson.toString()

    private fun copyIfPresent(key: String, source: JSONObject, target: JSONObject) {
        try {
            if (source.has(key)) {
                val data = source.optString(key)
                target.putOpt(key, data)
            }
        } catch (e: Exception) {
            Log.d(tag, "can't parse $key")
        }
    }
}
