/*
 * Records a deep-link context request, including a flag for whether a cache was used, as a
 * discrete event that serializes to JSON. The constructor tags the context type and stores six
 * final fields; toJSONObject adds each field to the base event's JSON under its own name, matching
 * the keys that GetDeepLinkContextEnd uses for the shared identifiers.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDeepLinkContextStart extends DiscreteEvent {
    /**
     * fromCache has no getter and reaches callers only through the JSON; as a Boolean it may be
     * true, false or null.
     */
    private final Boolean fromCache;
    private final String deepLinkId;
    private final String correlationId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public GetDeepLinkContextStart(Boolean fromCache, String deepLinkId, String correlationId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.GetDeepLinkContextStart");
        this.fromCache = fromCache;
        this.deepLinkId = deepLinkId;
        this.correlationId = correlationId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getDeepLinkId() {
        return this.deepLinkId;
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
        // fromCache is a Boolean, so it goes through addObjectToJson rather than the String
        // helper.
        ExtCLUtils.addObjectToJson(json, "fromCache", this.fromCache);
        ExtCLUtils.addStringToJson(json, "deepLinkId", this.deepLinkId);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
