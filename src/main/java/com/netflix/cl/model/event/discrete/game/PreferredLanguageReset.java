/*
 * Logs a reset of the preferred language, carrying a language value, a name for it, the SDK type
 * and an extra string. Fields are set once in the constructor, and toJSONObject writes them onto
 * the base event's JSON. Its fields and keys match PreferredLanguageResetCached exactly.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferredLanguageReset extends DiscreteEvent {
    private final String preferredLanguage;
    private final String preferredLanguageName;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public PreferredLanguageReset(String preferredLanguage, String preferredLanguageName, GameSdkType gameSdkType, String extra) {
        // This context type string is the only thing that tells this event apart from
        // PreferredLanguageResetCached, since their fields and JSON keys are identical.
        addContextType("game.PreferredLanguageReset");
        this.preferredLanguage = preferredLanguage;
        this.preferredLanguageName = preferredLanguageName;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getPreferredLanguage() {
        return this.preferredLanguage;
    }

    public String getPreferredLanguageName() {
        return this.preferredLanguageName;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The key names here must stay in step with the matching keys in the other
        // preferred-language events if their outputs are to line up.
        ExtCLUtils.addStringToJson(json, "preferredLanguage", this.preferredLanguage);
        ExtCLUtils.addStringToJson(json, "preferredLanguageName", this.preferredLanguageName);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
