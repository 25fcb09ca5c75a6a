/*
 * Captures the closing of a webview alert: the action that closed it, the alert's id and JSON
 * body, the page, the current and parent views, the command, and tracking data. The constructor
 * names the context type and stores each argument unchanged. toJSONObject writes all eleven fields
 * onto the superclass JSON: gameSessionId and pageName as strings, the other nine as objects.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.webview.AlertActionType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertClosed extends DiscreteEvent {
    private final Long trackingId;
    // Every caller passes null here.
    private final Long extra1;
    private final String gameSessionId;
    /**
     * The action type comes from the caller, so one event class covers every way an alert can be
     * closed.
     */
    private final AlertActionType actionType;
    private final String pageName;
    private final Long alertId;
    /**
     * alert is a JSONObject held by reference, so edits made to it after construction are visible
     * through getAlert and in later serialization.
     */
    private final JSONObject alert;
    private final AppView view;
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    /**
     * No argument is validated. trackingId, extra1 and alertId are boxed Longs, so any of them can
     * be null.
     */
    public AlertClosed(Long trackingId, Long extra1, String gameSessionId, AlertActionType actionType, String pageName, Long alertId, JSONObject alert, AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("game.webview.AlertClosed");
        this.trackingId = trackingId;
        this.extra1 = extra1;
        this.gameSessionId = gameSessionId;
        this.actionType = actionType;
        this.pageName = pageName;
        this.alertId = alertId;
        this.alert = alert;
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    public Long getTrackingId() {
        return this.trackingId;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public AlertActionType getActionType() {
        return this.actionType;
    }

    public String getPageName() {
        return this.pageName;
    }

    public Long getAlertId() {
        return this.alertId;
    }

    public JSONObject getAlert() {
        return this.alert;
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
        ExtCLUtils.addObjectToJson(json, "trackingId", this.trackingId);
        // extra1 is a Long here, unlike the String extra1 in StatEventCompleted, so it goes
        // through addObjectToJson; it has no getter.
        ExtCLUtils.addObjectToJson(json, "extra1", this.extra1);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "actionType", this.actionType);
        ExtCLUtils.addStringToJson(json, "pageName", this.pageName);
        ExtCLUtils.addObjectToJson(json, "alertId", this.alertId);
        // The alert body is nested under its own key rather than merged into the event's top
        // level.
        ExtCLUtils.addObjectToJson(json, "alert", this.alert);
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
