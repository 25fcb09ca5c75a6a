/*
 * Game discrete event carrying shared metadata as a string plus TrackingInfo, registered as
 * "game.CrossPlatformSharedMetadata"; toJSONObject adds both to the Event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CrossPlatformSharedMetadata extends DiscreteEvent {
    /**
     * The metadata is an opaque string here; any structure inside it is not parsed.
     */
    private final String metadata;
    private final TrackingInfo trackingInfo;

    public CrossPlatformSharedMetadata(String metadata, TrackingInfo trackingInfo) {
        addContextType("game.CrossPlatformSharedMetadata");
        this.metadata = metadata;
        this.trackingInfo = trackingInfo;
    }

    public String getMetadata() {
        return this.metadata;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The string goes through addStringToJson and the TrackingInfo through addObjectToJson.
        ExtCLUtils.addStringToJson(json, "metadata", this.metadata);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
