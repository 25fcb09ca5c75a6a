/*
 * Carries the outcome values of a deep-link context request, namely status code and name, message,
 * count, duration and the returned context, as one discrete event serialized to JSON. The
 * constructor registers the context type, then copies each of its twelve arguments into a final
 * field, and getters hand back those references as stored. toJSONObject extends the base event's
 * JSON with every field, using the same deepLinkId, correlationId, gameSessionId and gameSdkType
 * keys as GetDeepLinkContextStart.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDeepLinkContextEnd extends DiscreteEvent {
    private final String deepLinkContext;
    private final String sender;
    private final String deepLinkId;
    private final String message;
    /**
     * Count and duration are boxed Longs, so null is a legal value and is handed to
     * addObjectToJson as is, never replaced by zero.
     */
    private final Long count;
    private final String statusCode;
    private final String correlationId;
    private final String statusName;
    private final Long duration;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Eight parameters are plain Strings, so swapping two of them still compiles and only shows up
     * as values under the wrong JSON keys.
     */
    public GetDeepLinkContextEnd(String deepLinkContext, String sender, String deepLinkId, String message, Long count, String statusCode, String correlationId, String statusName, Long duration, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.GetDeepLinkContextEnd");
        this.deepLinkContext = deepLinkContext;
        this.sender = sender;
        this.deepLinkId = deepLinkId;
        this.message = message;
        this.count = count;
        this.statusCode = statusCode;
        this.correlationId = correlationId;
        this.statusName = statusName;
        this.duration = duration;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getDeepLinkContext() {
        return this.deepLinkContext;
    }

    public String getSender() {
        return this.sender;
    }

    public String getDeepLinkId() {
        return this.deepLinkId;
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

    public String getCorrelationId() {
        return this.correlationId;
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
        // The base JSON comes first; each call below adds one field under a literal key, and
        // renaming a key changes the emitted event shape.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "deepLinkContext", this.deepLinkContext);
        ExtCLUtils.addStringToJson(json, "sender", this.sender);
        ExtCLUtils.addStringToJson(json, "deepLinkId", this.deepLinkId);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        // Non-String values use addObjectToJson and String values use addStringToJson; keep that
        // split when adding a field.
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "correlationId", this.correlationId);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
