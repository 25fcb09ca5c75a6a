/*
 * Records a game web view presentation as a plain Session, not an Action. Its isExclusive stays
 * false, so it cannot be found by type name, and ending it takes the object itself, passed to a
 * SessionEnded. It carries a tracking id, game session id, page name, view and tracking data, and
 * toJSONObject writes all of them.
 */
package com.netflix.cl.model.event.session.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewPresentation extends Session {
    private final Long trackingId;
    private final String gameSessionId;
    private final String pageName;
    private final AppView view;
    private final TrackingInfo trackingInfo;

    public WebViewPresentation(Long trackingId, String gameSessionId, String pageName, AppView view, TrackingInfo trackingInfo) {
        addContextType("game.webview.WebViewPresentation");
        this.trackingId = trackingId;
        this.gameSessionId = gameSessionId;
        this.pageName = pageName;
        this.view = view;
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

    public AppView getView() {
        return this.view;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Its keys are added after the base event keys; unlike the web view actions, it has no
        // parentView or command.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "trackingId", this.trackingId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addStringToJson(json, "pageName", this.pageName);
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
