/*
 * Logs a request for one experimentation player-config value, identified by configKey, as an
 * immutable event. The constructor sets the context type and stores the key, session id, SDK type
 * and extra. toJSONObject adds those four values to the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentationPlayerConfigGet extends DiscreteEvent {
    private final String configKey;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * All four arguments may be null; none of them is checked.
     */
    public ExperimentationPlayerConfigGet(String configKey, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.ExperimentationPlayerConfigGet");
        this.configKey = configKey;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getConfigKey() {
        return this.configKey;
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
        // configKey is written exactly as passed; a null or empty key is not rejected here.
        ExtCLUtils.addStringToJson(json, "configKey", this.configKey);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
