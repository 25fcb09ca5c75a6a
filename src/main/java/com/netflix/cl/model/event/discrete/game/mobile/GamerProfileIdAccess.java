/*
 * Holds a correlation id, an SDK type and two free-form strings as one discrete event and turns
 * them into JSON. The constructor tags the event's context type and then fixes every field;
 * toJSONObject builds on the base event's JSON and adds each field under a key spelled exactly
 * like the field.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GamerProfileIdAccess extends DiscreteEvent {
    // Every caller passes null here.
    private final String extra1;
    private final String correlationId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public GamerProfileIdAccess(String extra1, String correlationId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.GamerProfileIdAccess");
        this.extra1 = extra1;
        this.correlationId = correlationId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "extra1", this.extra1);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
