/*
 * Logs the end of setting a preferred language. It records the outcome fields, the language, an
 * origin string, a correlation id, the SDK type and an extra string. All eleven values are fixed
 * in the constructor, and toJSONObject writes them onto the base event's JSON. Compared with
 * PreferredLanguageResetEnd, it adds origin and correlationId and has no preferredLanguageName.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferredLanguageSetEnd extends DiscreteEvent {
    private final String preferredLanguage;
    private final String message;
    /**
     * A boxed Boolean, so null is possible alongside true and false. Nothing checks it against
     * statusCode or message.
     */
    private final Boolean success;
    /**
     * count and duration are boxed Longs stored exactly as passed, with no null or range check
     * before serialization.
     */
    private final Long count;
    private final String statusCode;
    private final String statusName;
    private final Long duration;
    private final String origin;
    private final String correlationId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * The parameters are positional and several are Strings, including preferredLanguage, message,
     * statusCode, statusName, origin and correlationId. A call with two of them swapped still
     * compiles and records the values under each other's keys.
     */
    public PreferredLanguageSetEnd(String preferredLanguage, String message, Boolean success, Long count, String statusCode, String statusName, Long duration, String origin, String correlationId, GameSdkType gameSdkType, String extra) {
        addContextType("game.PreferredLanguageSetEnd");
        this.preferredLanguage = preferredLanguage;
        this.message = message;
        this.success = success;
        this.count = count;
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.duration = duration;
        this.origin = origin;
        this.correlationId = correlationId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getPreferredLanguage() {
        return this.preferredLanguage;
    }

    public String getMessage() {
        return this.message;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public Long getCount() {
        return this.count;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public Long getDuration() {
        return this.duration;
    }

    public String getOrigin() {
        return this.origin;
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
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        // origin is written as a plain string key next to correlationId. Neither key appears in
        // PreferredLanguageResetEnd.
        ExtCLUtils.addStringToJson(json, "origin", this.origin);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
