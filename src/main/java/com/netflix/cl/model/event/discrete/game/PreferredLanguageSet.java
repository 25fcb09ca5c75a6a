/*
 * Logs that a preferred language was set, with a language value, its name, a correlation id, the
 * SDK type and an extra string. The constructor fixes all five values, and toJSONObject adds them
 * to the base event's JSON. Unlike the reset events, it carries a correlationId, which
 * PreferredLanguageSetEnd also writes under the same key.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferredLanguageSet extends DiscreteEvent {
    private final String preferredLanguage;
    private final String preferredLanguageName;
    private final String correlationId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public PreferredLanguageSet(String preferredLanguage, String preferredLanguageName, String correlationId, GameSdkType gameSdkType, String extra) {
        // This context type string is the only difference in output from
        // PreferredLanguageSetCached, which has the same fields and keys.
        addContextType("game.PreferredLanguageSet");
        this.preferredLanguage = preferredLanguage;
        this.preferredLanguageName = preferredLanguageName;
        this.correlationId = correlationId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getPreferredLanguage() {
        return this.preferredLanguage;
    }

    public String getPreferredLanguageName() {
        return this.preferredLanguageName;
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
        ExtCLUtils.addStringToJson(json, "preferredLanguage", this.preferredLanguage);
        ExtCLUtils.addStringToJson(json, "preferredLanguageName", this.preferredLanguageName);
        // correlationId is written under the same key the end event uses, so both events expose it
        // under one name.
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
