/*
 * Records the outcome of a deep-link creation request as an immutable event and serializes it to
 * JSON. The constructor tags the instance with its context type name and copies the eleven
 * arguments unchanged. Getters expose them, and toJSONObject appends each one as a key on the base
 * event's JSON. Status is carried twice, as statusCode and statusName, both plain strings, with no
 * check that they agree.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateDeepLinkEnd extends DiscreteEvent {
    private final String deepLinkUrl;
    private final String correlationId;
    private final String message;
    /**
     * count and duration are boxed Long, so a caller can pass null for either. No unit is fixed
     * for duration in this class.
     */
    private final Long count;
    private final String statusCode;
    private final String requestId;
    private final String statusName;
    private final Long duration;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Nothing is validated, so a null deepLinkUrl or statusCode is stored and handed on to
     * serialization as is.
     */
    public CreateDeepLinkEnd(String deepLinkUrl, String correlationId, String message, Long count, String statusCode, String requestId, String statusName, Long duration, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.CreateDeepLinkEnd");
        this.deepLinkUrl = deepLinkUrl;
        this.correlationId = correlationId;
        this.message = message;
        this.count = count;
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.statusName = statusName;
        this.duration = duration;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    public String getMessage() {
        return this.message;
    }

    public Long getCount() {
        return this.count;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public Long getDuration() {
        return this.duration;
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
        // deepLinkUrl has no getter, so this JSON is the only place its value leaves the object.
        // Strings go through addStringToJson, and the Long, enum and other values go through
        // addObjectToJson.
        ExtCLUtils.addStringToJson(json, "deepLinkUrl", this.deepLinkUrl);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "requestId", this.requestId);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
