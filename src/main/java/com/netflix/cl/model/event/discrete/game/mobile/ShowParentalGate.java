/*
 * Logs that a parental gate was shown, as a discrete event with the gate location, game id, game
 * session id, SDK type and an extra string. The constructor sets the context type and keeps the
 * values. toJSONObject adds them to the base event's JSON, one key per field.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ParentalGateLocation;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowParentalGate extends DiscreteEvent {
    /**
     * An enum value, so it is written with addObjectToJson rather than the string helper.
     */
    private final ParentalGateLocation location;
    private final String gameId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * gameId and gameSessionId are adjacent String parameters, so passing them in the wrong order
     * compiles without complaint.
     */
    public ShowParentalGate(ParentalGateLocation location, String gameId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.ShowParentalGate");
        this.location = location;
        this.gameId = gameId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public ParentalGateLocation getLocation() {
        return this.location;
    }

    public String getGameId() {
        return this.gameId;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "location", this.location);
        ExtCLUtils.addStringToJson(json, "gameId", this.gameId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
