/*
 * Discrete event recording that a local notification was scheduled. It holds the scheduled time, a
 * string payload, a time since epoch and TrackingInfo, and is registered as
 * "LocalNotificationScheduled". toJSONObject writes all four onto the Event JSON, with the payload
 * going through addStringToJson and the rest through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationScheduled extends DiscreteEvent {
    /**
     * Both times are boxed Longs supplied by the caller, separate from Event's own time field,
     * which the logger sets.
     */
    private final Long scheduledTime;
    private final String payload;
    private final Long timeSinceEpoch;
    private final TrackingInfo trackingInfo;

    public LocalNotificationScheduled(Long scheduledTime, String payload, Long timeSinceEpoch, TrackingInfo trackingInfo) {
        addContextType("LocalNotificationScheduled");
        this.scheduledTime = scheduledTime;
        this.payload = payload;
        this.timeSinceEpoch = timeSinceEpoch;
        this.trackingInfo = trackingInfo;
    }

    public Long getScheduledTime() {
        return this.scheduledTime;
    }

    public String getPayload() {
        return this.payload;
    }

    public Long getTimeSinceEpoch() {
        return this.timeSinceEpoch;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "scheduledTime", this.scheduledTime);
        ExtCLUtils.addStringToJson(json, "payload", this.payload);
        ExtCLUtils.addObjectToJson(json, "timeSinceEpoch", this.timeSinceEpoch);
        // TrackingInfo implements JsonSerializer and exposes its own toJSONObject.
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
