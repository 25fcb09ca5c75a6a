/*
 * Records an access check identified by an access id, a game session id and an SDK type, and
 * serializes it as a discrete event. The constructor tags the context type and stores four final
 * fields; toJSONObject adds them to the base event's JSON under matching keys, the same accessId,
 * gameSessionId and gameSdkType keys that the check's end and error events write.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAccessCheck extends DiscreteEvent {
    private final String accessId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public PlayerAccessCheck(String accessId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.PlayerAccessCheck");
        this.accessId = accessId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getAccessId() {
        return this.accessId;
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
        ExtCLUtils.addStringToJson(json, "accessId", this.accessId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
