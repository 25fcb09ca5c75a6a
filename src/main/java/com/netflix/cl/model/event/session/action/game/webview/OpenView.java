/*
 * Records the exclusive action of opening a view inside a game web view. It holds a tracking id,
 * view, parent view, target screen, game session id, free-form params, page name and tracking
 * data, and unlike Initialization it has no command field. toJSONObject writes all eight fields on
 * top of the base event JSON, in declaration order.
 */
package com.netflix.cl.model.event.session.action.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.Action;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenView extends Action {
    private final Long trackingId;
    private final AppView view;
    private final AppView parentView;
    /**
     * screen is a third AppView beside view and parentView; each is kept and serialized under its
     * own key.
     */
    private final AppView screen;
    private final String gameSessionId;
    /**
     * Typed as Object, so any value can be passed. It is stored by reference and handed to
     * addObjectToJson unchanged, so its JSON form depends on how that helper treats the runtime
     * type.
     */
    private final Object params;
    private final String pageName;
    private final TrackingInfo trackingInfo;

    public OpenView(Long trackingId, AppView view, AppView parentView, AppView screen, String gameSessionId, Object params, String pageName, TrackingInfo trackingInfo) {
        addContextType("game.webview.OpenView");
        this.trackingId = trackingId;
        this.view = view;
        this.parentView = parentView;
        this.screen = screen;
        this.gameSessionId = gameSessionId;
        this.params = params;
        this.pageName = pageName;
        this.trackingInfo = trackingInfo;
    }

    public Long getTrackingId() {
        return this.trackingId;
    }

    public AppView getView() {
        return this.view;
    }

    public AppView getParentView() {
        return this.parentView;
    }

    public AppView getScreen() {
        return this.screen;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public Object getParams() {
        return this.params;
    }

    public String getPageName() {
        return this.pageName;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "trackingId", this.trackingId);
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "screen", this.screen);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "params", this.params);
        ExtCLUtils.addStringToJson(json, "pageName", this.pageName);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
