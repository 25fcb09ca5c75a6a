/*
 * Records that a webview alert was shown: its id and JSON body, the page and view, a static flag,
 * and tracking data. The constructor names the context type and stores the nine arguments as
 * given. toJSONObject adds a key for each of them to the superclass JSON. The shared fields use
 * the same key names as AlertClosed.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertPresented extends DiscreteEvent {
    private final Long trackingId;
    // Every caller passes null here.
    private final Long extra1;
    private final String gameSessionId;
    private final String pageName;
    private final Long alertId;
    /**
     * Held by reference; changes made to this JSONObject after construction appear in getAlert and
     * in later output.
     */
    private final JSONObject alert;
    private final AppView view;
    /**
     * Boxed Boolean, so isStatic can be true, false or null, and it is written with
     * addObjectToJson like the other non-string fields.
     */
    private final Boolean isStatic;
    private final TrackingInfo trackingInfo;

    /**
     * Assigns in parameter order after addContextType and checks nothing. extra1 has no getter and
     * appears only in the JSON.
     */
    public AlertPresented(Long trackingId, Long extra1, String gameSessionId, String pageName, Long alertId, JSONObject alert, AppView view, Boolean isStatic, TrackingInfo trackingInfo) {
        addContextType("game.webview.AlertPresented");
        this.trackingId = trackingId;
        this.extra1 = extra1;
        this.gameSessionId = gameSessionId;
        this.pageName = pageName;
        this.alertId = alertId;
        this.alert = alert;
        this.view = view;
        this.isStatic = isStatic;
        this.trackingInfo = trackingInfo;
    }

    public Long getTrackingId() {
        return this.trackingId;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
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

    public Boolean getIsStatic() {
        return this.isStatic;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "trackingId", this.trackingId);
        // extra1 is a Long, so it uses the object helper rather than addStringToJson.
        ExtCLUtils.addObjectToJson(json, "extra1", this.extra1);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addStringToJson(json, "pageName", this.pageName);
        ExtCLUtils.addObjectToJson(json, "alertId", this.alertId);
        ExtCLUtils.addObjectToJson(json, "alert", this.alert);
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "isStatic", this.isStatic);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
