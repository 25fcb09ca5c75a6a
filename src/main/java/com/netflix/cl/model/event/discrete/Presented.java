/*
 * Discrete event recording that an AppView was presented, along with a static flag and
 * TrackingInfo; the constructor registers "Presented", and toJSONObject adds view, isStatic and
 * trackingInfo to the Event JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Presented extends DiscreteEvent {
    private final AppView view;
    /**
     * This is a boxed Boolean, so it may be null as well as true or false.
     */
    private final Boolean isStatic;
    private final TrackingInfo trackingInfo;

    public Presented(AppView view, Boolean isStatic, TrackingInfo trackingInfo) {
        addContextType("Presented");
        this.view = view;
        this.isStatic = isStatic;
        this.trackingInfo = trackingInfo;
    }

    public AppView getView() {
        return this.view;
    }

    public Boolean getIsStatic() {
        return this.isStatic;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // All three values go through addObjectToJson, including the AppView and TrackingInfo
        // objects.
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "isStatic", this.isStatic);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
