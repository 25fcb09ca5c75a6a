/*
 * Logs that a player card was shown in a game session, with the parent and current views, the
 * player record, tracking info and an extra string. Values are set once in the constructor, and
 * toJSONObject writes all six onto the base event's JSON. The extra field has no getter and is
 * read only there.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.SocialDbRecord;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialPlayerCardPresented extends DiscreteEvent {
    private final String gameSessionId;
    private final AppView parentView;
    private final SocialDbRecord player;
    private final AppView view;
    // Every caller passes null here.
    private final String extra;
    private final TrackingInfo trackingInfo;

    /**
     * The two AppView arguments are not adjacent: parentView comes second and view fourth. This
     * differs from SocialActionSelected, where view precedes parentView.
     */
    public SocialPlayerCardPresented(String gameSessionId, AppView parentView, SocialDbRecord player, AppView view, String extra, TrackingInfo trackingInfo) {
        addContextType("game.SocialPlayerCardPresented");
        this.gameSessionId = gameSessionId;
        this.parentView = parentView;
        this.player = player;
        this.view = view;
        this.extra = extra;
        this.trackingInfo = trackingInfo;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public AppView getParentView() {
        return this.parentView;
    }

    public SocialDbRecord getPlayer() {
        return this.player;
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
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "player", this.player);
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        // extra is written between view and trackingInfo and has no getter, so this is its only
        // way out of the object.
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
