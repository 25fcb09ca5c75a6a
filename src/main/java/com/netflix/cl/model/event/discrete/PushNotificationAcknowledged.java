/*
 * Tracked discrete event recording that a push notification was acknowledged. It holds a time
 * since epoch, whether notifications are enabled, and TrackingInfo, and registers
 * "PushNotificationAcknowledged" in its constructor. toJSONObject writes the three fields onto the
 * Event JSON through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It extends DiscreteEventTracked rather than DiscreteEvent directly, which groups it with the
 * Dismissed, Presented and Received notification events.
 */
public class PushNotificationAcknowledged extends DiscreteEventTracked {
    private final Long timeSinceEpoch;
    /**
     * This is a boxed Boolean, so null is possible as well as true or false.
     */
    private final Boolean notificationsEnabled;
    private final TrackingInfo trackingInfo;

    public PushNotificationAcknowledged(Long timeSinceEpoch, Boolean notificationsEnabled, TrackingInfo trackingInfo) {
        addContextType("PushNotificationAcknowledged");
        this.timeSinceEpoch = timeSinceEpoch;
        this.notificationsEnabled = notificationsEnabled;
        this.trackingInfo = trackingInfo;
    }

    public Long getTimeSinceEpoch() {
        return this.timeSinceEpoch;
    }

    public Boolean getNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "timeSinceEpoch", this.timeSinceEpoch);
        ExtCLUtils.addObjectToJson(json, "notificationsEnabled", this.notificationsEnabled);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
