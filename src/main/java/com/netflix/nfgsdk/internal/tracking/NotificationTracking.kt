package com.netflix.nfgsdk.internal.tracking

import com.netflix.nfgsdk.internal.i.PushTrackingInfo
import org.json.JSONObject

/** A notification's tracking ids, read from its JSON payload ([PushTrackingInfo]). */
typealias NotificationTrackingInfo = PushTrackingInfo

/**
 * A local notification the game scheduled, from the JSON it reports: the time it is due
 * (`scheduledTime`, ms since the epoch) and its `payload`. A missing field reads as 0 / null.
 */
class LocalNotificationData(jsonData: String) {
    private val json = JSONObject(jsonData)

    fun scheduledTime(): Long = json.optLong("scheduledTime")

    fun payload(): String? = if (json.has("payload")) json.optString("payload") else null
}
