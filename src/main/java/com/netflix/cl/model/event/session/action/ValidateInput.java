/*
 * Records an input-validation action: which view and kind of input was checked, the parent view,
 * the command and tracking data. Because it extends Action, only one can be open at a time, and it
 * is ended by type name.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.InputKind;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInput extends Action {
    private final AppView view;
    /**
     * inputKind has no getter and is read only during serialization, where it is written right
     * after view.
     */
    private final InputKind inputKind;
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public ValidateInput(AppView view, InputKind inputKind, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("ValidateInput");
        this.view = view;
        this.inputKind = inputKind;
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
        // Fields are written in declaration order, each through addObjectToJson under its own
        // name.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "inputKind", this.inputKind);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
