/*
 * Records the exclusive action of starting a game web view. Alongside the usual view, parent view,
 * command and tracking data, it carries a numeric tracking id, a game session id and a page name.
 * Its context type is written as game.webview.Initialization, following the package path under
 * action. Every field has a getter, and toJSONObject writes all of them.
 */
package com.netflix.cl.model.event.session.action.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.Action;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Initialization extends Action {
    /**
     * A boxed Long, so null is allowed; it is passed through the object helper, not the string
     * helper.
     */
    private final Long trackingId;
    private final AppView view;
    /**
     * A plain string field, distinct from the numeric session id that SessionEnded writes as
     * sessionId for the event that ends this action.
     */
    private final String gameSessionId;
    private final AppView parentView;
    private final String pageName;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public Initialization(Long trackingId, AppView view, String gameSessionId, AppView parentView, String pageName, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("game.webview.Initialization");
        this.trackingId = trackingId;
        this.view = view;
        this.gameSessionId = gameSessionId;
        this.parentView = parentView;
        this.pageName = pageName;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    public Long getTrackingId() {
        return this.trackingId;
    }

    public AppView getView() {
        return this.view;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public AppView getParentView() {
        return this.parentView;
    }

    public String getPageName() {
        return this.pageName;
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
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addStringToJson(json, "pageName", this.pageName);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
