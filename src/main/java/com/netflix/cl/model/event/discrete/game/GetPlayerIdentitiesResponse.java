/*
 * Logs the result of a player identity lookup: a service status, an array of results, and the
 * correlation id that ties it to a GetPlayerIdentitiesRequest. Every field is set once in the
 * constructor. toJSONObject appends these fields, together with the SDK type and extra string, to
 * the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.PlayerIdentityResult;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayerIdentitiesResponse extends DiscreteEvent {
    private final PlayerIdentityServiceStatus status;
    /**
     * This array is stored by reference as passed, and getResults returns that same array. A
     * caller that writes into the returned array therefore changes what toJSONObject later emits.
     */
    private final PlayerIdentityResult[] results;
    private final String correlationId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public GetPlayerIdentitiesResponse(PlayerIdentityServiceStatus status, PlayerIdentityResult[] results, String correlationId, GameSdkType gameSdkType, String extra) {
        addContextType("game.GetPlayerIdentitiesResponse");
        this.status = status;
        this.results = results;
        this.correlationId = correlationId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public PlayerIdentityServiceStatus getStatus() {
        return this.status;
    }

    public PlayerIdentityResult[] getResults() {
        return this.results;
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
        ExtCLUtils.addObjectToJson(json, "status", this.status);
        // The results array goes to the object helper as a whole, which decides how each
        // PlayerIdentityResult is turned into JSON.
        ExtCLUtils.addObjectToJson(json, "results", this.results);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
