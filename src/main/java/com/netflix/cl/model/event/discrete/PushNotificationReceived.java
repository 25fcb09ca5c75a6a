/*
 * Tracked discrete event recording that a push notification was received. It holds a delivered
 * time, whether notifications are enabled, a time since epoch, and TrackingInfo, and registers
 * "PushNotificationReceived". toJSONObject writes all four onto the Event JSON through
 * addObjectToJson, in field order.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationReceived extends DiscreteEventTracked {
    /**
     * Has no getter; it leaves the object only through toJSONObject.
     */
    private final Long deliveredTime;
    private final Boolean notificationsEnabled;
    private final Long timeSinceEpoch;
    private final TrackingInfo trackingInfo;

    /**
     * deliveredTime and timeSinceEpoch are both Longs, so swapping them still compiles; callers
     * must keep this order.
     */
    public PushNotificationReceived(Long deliveredTime, Boolean notificationsEnabled, Long timeSinceEpoch, TrackingInfo trackingInfo) {
        addContextType("PushNotificationReceived");
        this.deliveredTime = deliveredTime;
        this.notificationsEnabled = notificationsEnabled;
        this.timeSinceEpoch = timeSinceEpoch;
        this.trackingInfo = trackingInfo;
    }

    public Boolean getNotificationsEnabled() {
        return this.notificationsEnabled;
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
        ExtCLUtils.addObjectToJson(json, "deliveredTime", this.deliveredTime);
        ExtCLUtils.addObjectToJson(json, "notificationsEnabled", this.notificationsEnabled);
        ExtCLUtils.addObjectToJson(json, "timeSinceEpoch", this.timeSinceEpoch);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
