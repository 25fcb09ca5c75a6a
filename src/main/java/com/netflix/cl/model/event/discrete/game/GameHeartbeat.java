/*
 * Game discrete event for a heartbeat with a duration, the game session id, the GameSdkType and an
 * extra string, registered as "game.GameHeartbeat"; toJSONObject adds all four to the Event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameHeartbeat extends DiscreteEvent {
    /**
     * This is a boxed Long, so it may be null; no unit is applied or checked here.
     */
    private final Long duration;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * gameSessionId and extra are both Strings, so swapping them still compiles; callers must keep
     * this order.
     */
    public GameHeartbeat(Long duration, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.GameHeartbeat");
        this.duration = duration;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public Long getDuration() {
        return this.duration;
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
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
