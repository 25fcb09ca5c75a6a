/*
 * Builds a fixed tracking payload for the guest-mode welcome billboard: the constructor values are
 * copied into one JSON object when the instance is created, and both the JSON and the string forms
 * come from that same object.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

data class WelcomeGuestBillboardTrackingInfo (
    val type: String,
    val parentView: String,
    val imageKey: String? = null,
    val videoId: String? = null,
    val unifiedEntityId: String? = null,
    val requestId: String? = null
) : TrackingInfo {
    /**
     * Built once during construction, so these calls run only then. With org.json, putting a null
     * value removes the key rather than storing null, so absent optional fields do not appear in
     * the output.
     */
    private val jsonObject = JSONObject().apply {
        put("type", type)
        put("parentView", parentView)
        put("imageKey", imageKey)
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
    }
    override fun toJSONObject() = jsonObject
    override fun toString() = jsonObject.toString()

    companion object
}
