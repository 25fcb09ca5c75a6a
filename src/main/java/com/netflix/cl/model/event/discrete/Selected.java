/*
 * Discrete event recording a selection: the selected AppView, its parent view, a CommandValue and
 * TrackingInfo, registered as "Selected". toJSONObject adds all four to the Event JSON through
 * addObjectToJson, under keys matching the field names.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Selected extends DiscreteEvent {
    private final AppView view;
    /**
     * This has the same AppView type as view, so passing the two to the constructor in swapped
     * order still compiles.
     */
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public Selected(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("Selected");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    public AppView getView() {
        return this.view;
    }

    public AppView getParentView() {
        return this.parentView;
    }

    public CommandValue getCommand() {
        return this.command;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        // CommandValue is passed as an object, like the views and the tracking info.
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
