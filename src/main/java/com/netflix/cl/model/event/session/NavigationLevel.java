/*
 * A session holding an app view and tracking info, tagged with the context type NavigationLevel.
 * toJSONObject appends both under view and trackingInfo to the superclass JSON. Its shape is the
 * same as Presentation; only the context type string differs.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationLevel extends Session {
    private final AppView view;
    private final TrackingInfo trackingInfo;

    /**
     * addContextType runs before the fields are set, and neither argument is checked for null.
     */
    public NavigationLevel(AppView view, TrackingInfo trackingInfo) {
        addContextType("NavigationLevel");
        this.view = view;
        this.trackingInfo = trackingInfo;
    }

    public AppView getView() {
        return this.view;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
