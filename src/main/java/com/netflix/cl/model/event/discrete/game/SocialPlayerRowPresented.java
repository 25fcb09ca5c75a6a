/*
 * Logs that a player row was shown in a list, recording the game session, which list, the row
 * position, the player record, the view, tracking info and an extra string. The constructor fixes
 * all seven values, and toJSONObject appends them to the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.cl.model.game.SocialDbRecord;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialPlayerRowPresented extends DiscreteEvent {
    private final String gameSessionId;
    private final GamePlayerList list;
    /**
     * The row is a boxed Double rather than an int index, so it may be null or fractional. Nothing
     * here checks its range.
     */
    private final Double row;
    private final SocialDbRecord player;
    private final AppView view;
    // Every caller passes null here.
    private final String extra;
    private final TrackingInfo trackingInfo;

    /**
     * Parameter order differs from SocialPlayerCardPresented: list and row sit between the session
     * id and the player, and there is no parentView.
     */
    public SocialPlayerRowPresented(String gameSessionId, GamePlayerList list, Double row, SocialDbRecord player, AppView view, String extra, TrackingInfo trackingInfo) {
        addContextType("game.SocialPlayerRowPresented");
        this.gameSessionId = gameSessionId;
        this.list = list;
        this.row = row;
        this.player = player;
        this.view = view;
        this.extra = extra;
        this.trackingInfo = trackingInfo;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GamePlayerList getList() {
        return this.list;
    }

    public Double getRow() {
        return this.row;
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
        ExtCLUtils.addObjectToJson(json, "list", this.list);
        // Because row is a Double, it goes to the object helper rather than the string helper.
        ExtCLUtils.addObjectToJson(json, "row", this.row);
        ExtCLUtils.addObjectToJson(json, "player", this.player);
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
