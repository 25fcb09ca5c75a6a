/*
 * Logs an outgoing request for the identities of a set of players, tagged with a correlation id
 * that GetPlayerIdentitiesResponse also writes under the same key. The constructor stores the
 * values as given, and toJSONObject adds them to the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayerIdentitiesRequest extends DiscreteEvent {
    /**
     * The array reference is kept as passed, not copied, so changes the caller makes to it before
     * serialization show up in the output. It has no getter and is read only by toJSONObject.
     */
    private final String[] playerIds;
    private final String correlationId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public GetPlayerIdentitiesRequest(String[] playerIds, String correlationId, GameSdkType gameSdkType, String extra) {
        addContextType("game.GetPlayerIdentitiesRequest");
        this.playerIds = playerIds;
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
        // The whole array is handed to the object helper, which decides how it becomes a JSON
        // value.
        ExtCLUtils.addObjectToJson(json, "playerIds", this.playerIds);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
