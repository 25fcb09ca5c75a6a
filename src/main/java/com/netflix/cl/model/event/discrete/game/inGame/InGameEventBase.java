/*
 * Holds one in-game event as an immutable discrete event: the game session, a free-form event type
 * string, the SDK type and tracking info. The constructor records the context type and stores the
 * arguments. toJSONObject extends the parent's JSON with one key per field.
 */
package com.netflix.cl.model.event.discrete.game.inGame;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class InGameEventBase extends DiscreteEvent {
    private final String gameSessionId;
    private final String eventType;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;
    /**
     * trackingInfo is a model object, so toJSONObject passes it to addObjectToJson rather than the
     * string helper.
     */
    private final TrackingInfo trackingInfo;

    public InGameEventBase(String gameSessionId, String eventType, GameSdkType gameSdkType, String extra, TrackingInfo trackingInfo) {
        // The context string follows the package path below event.discrete, here game.inGame, plus
        // the class name.
        addContextType("game.inGame.InGameEventBase");
        this.gameSessionId = gameSessionId;
        this.eventType = eventType;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
        this.trackingInfo = trackingInfo;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public String getEventType() {
        return this.eventType;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the parent's JSON and adds the five keys named after the fields. The three
        // String fields (gameSessionId, eventType, extra) use addStringToJson. gameSdkType and
        // trackingInfo use addObjectToJson. extra is reachable only here, since it has no getter.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addStringToJson(json, "eventType", this.eventType);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
