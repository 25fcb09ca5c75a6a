/*
 * Logs a change of player id within a game session, holding the new and previous ids along with
 * the session id, SDK type and extra string. Values are fixed in the constructor. The two player
 * ids have no getters, so toJSONObject is the only place they are exposed.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerStateEvent extends DiscreteEvent {
    private final String newPlayerId;
    private final String oldPlayerId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Both player ids are Strings and the new id comes first. Swapping them at a call site still
     * compiles but inverts the recorded change.
     */
    public PlayerStateEvent(String newPlayerId, String oldPlayerId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.PlayerStateEvent");
        this.newPlayerId = newPlayerId;
        this.oldPlayerId = oldPlayerId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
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
        // The new and old ids go under separate keys, so either one can be absent without
        // affecting the other.
        ExtCLUtils.addStringToJson(json, "newPlayerId", this.newPlayerId);
        ExtCLUtils.addStringToJson(json, "oldPlayerId", this.oldPlayerId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
