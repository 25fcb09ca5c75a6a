/*
 * Logs the start of a leaderboard operation with an operation string, a correlation id, the
 * leaderboard resource kind, the game session and the SDK type. The constructor fixes every value,
 * and toJSONObject adds them to the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardEventStarted extends DiscreteEvent {
    /**
     * This is a plain String, unlike the LeaderboardService that LeaderboardEventCompleted writes
     * under the same key.
     */
    private final String operation;
    private final String correlationId;
    /**
     * It has no getter and reaches the output only through toJSONObject, under the key
     * resourceType.
     */
    private final LeaderboardService resourceType;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public LeaderboardEventStarted(String operation, String correlationId, LeaderboardService resourceType, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.LeaderboardEventStarted");
        this.operation = operation;
        this.correlationId = correlationId;
        this.resourceType = resourceType;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getCorrelationId() {
        return this.correlationId;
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
        ExtCLUtils.addStringToJson(json, "operation", this.operation);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        // resourceType is an enum-like object rather than a String, so it goes through the object
        // helper.
        ExtCLUtils.addObjectToJson(json, "resourceType", this.resourceType);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
