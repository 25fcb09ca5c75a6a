/*
 * Records an exclusive action for drawing one navigation level. It holds the view, parent view,
 * command and tracking data, plus a cached flag and two free-text fields. Every field has a getter
 * except extra1 and extra, which reach the outside only through toJSONObject.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RenderNavigationLevel extends Action {
    private final AppView view;
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;
    // Every caller passes null here.
    private final String extra1;
    /**
     * Boxed Boolean, so it can be null as well as true or false. It is handed to addObjectToJson
     * as is.
     */
    private final Boolean cached;
    // Every caller passes null here.
    private final String extra;

    public RenderNavigationLevel(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo, String extra1, Boolean cached, String extra) {
        addContextType("RenderNavigationLevel");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
        this.extra1 = extra1;
        this.cached = cached;
        this.extra = extra;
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

    public Boolean getCached() {
        return this.cached;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // extra1 and extra use the string helper and cached uses the object helper, matching their
        // types. Their keys follow the four shared view and tracking keys.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        ExtCLUtils.addStringToJson(json, "extra1", this.extra1);
        ExtCLUtils.addObjectToJson(json, "cached", this.cached);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
