/*
 * Logs the completion of a leaderboard operation. It records the outcome text, the operation as a
 * LeaderboardService value, extra info, two correlation ids, the game session and the SDK type.
 * All values are fixed in the constructor, and toJSONObject writes each under its own key onto the
 * base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardEventCompleted extends DiscreteEvent {
    /**
     * This is stored separately from correlationId and written under its own key. It has no
     * getter, so toJSONObject is the only place it is read.
     */
    private final String correlationIdRef;
    private final String result;
    /**
     * Here operation is a LeaderboardService. LeaderboardEventStarted stores a String under the
     * same key and keeps its LeaderboardService under resourceType, so the operation key holds
     * different kinds of value in the two events.
     */
    private final LeaderboardService operation;
    private final String info;
    private final String correlationId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public LeaderboardEventCompleted(String correlationIdRef, String result, LeaderboardService operation, String info, String correlationId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.LeaderboardEventCompleted");
        this.correlationIdRef = correlationIdRef;
        this.result = result;
        this.operation = operation;
        this.info = info;
        this.correlationId = correlationId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getResult() {
        return this.result;
    }

    public LeaderboardService getOperation() {
        return this.operation;
    }

    public String getInfo() {
        return this.info;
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
        // correlationIdRef and correlationId are written as two separate keys, so both appear side
        // by side in the output.
        ExtCLUtils.addStringToJson(json, "correlationIdRef", this.correlationIdRef);
        ExtCLUtils.addStringToJson(json, "result", this.result);
        ExtCLUtils.addObjectToJson(json, "operation", this.operation);
        ExtCLUtils.addStringToJson(json, "info", this.info);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
