/*
 * Captures the inputs of a deep-link creation request as an immutable event: its payload and
 * source, plus the game session and SDK type. The constructor sets the context type name and
 * stores the values. toJSONObject adds them to the base event's JSON under keys matching the field
 * names.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateDeepLinkStart extends DiscreteEvent {
    private final String payload;
    private final String source;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public CreateDeepLinkStart(String payload, String source, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.CreateDeepLinkStart");
        this.payload = payload;
        this.source = source;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getSource() {
        return this.source;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Building on super.toJSONObject() keeps the base event's keys. payload is written as a
        // string exactly as passed, with no size limit applied here.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "payload", this.payload);
        ExtCLUtils.addStringToJson(json, "source", this.source);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
