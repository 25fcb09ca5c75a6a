/*
 * Pairs an account token with a correlation id and SDK type as one discrete event and serializes
 * them to JSON. The constructor tags the context type and stores the four arguments in final
 * fields; toJSONObject appends each to the base event's JSON under its field name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LegacyNetflixAccessTokenGet extends DiscreteEvent {
    /**
     * The token string is kept as passed and written verbatim under the accountToken key, so it
     * appears in the serialized event.
     */
    private final String accountToken;
    private final String correlationId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public LegacyNetflixAccessTokenGet(String accountToken, String correlationId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.LegacyNetflixAccessTokenGet");
        this.accountToken = accountToken;
        this.correlationId = correlationId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getAccountToken() {
        return this.accountToken;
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
        ExtCLUtils.addStringToJson(json, "accountToken", this.accountToken);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
