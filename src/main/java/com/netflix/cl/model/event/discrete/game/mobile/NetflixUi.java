/*
 * Records a UI request as a discrete event keyed by a request id, game session id and SDK type,
 * and turns it into JSON. The constructor tags the context type before storing four final fields;
 * toJSONObject adds each field to the base event's JSON under a matching key, the same requestId,
 * gameSessionId and gameSdkType keys that the end-of-request event in this package writes.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NetflixUi extends DiscreteEvent {
    private final String requestId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public NetflixUi(String requestId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.NetflixUi");
        this.requestId = requestId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getRequestId() {
        return this.requestId;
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
        ExtCLUtils.addStringToJson(json, "requestId", this.requestId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
