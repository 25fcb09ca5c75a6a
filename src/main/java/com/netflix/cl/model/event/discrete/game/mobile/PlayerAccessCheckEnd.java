/*
 * Captures the result of an access check, meaning whether access was granted, whether the result
 * was cached, message, count, status code and name and duration, plus the access and session ids,
 * as one discrete event rendered to JSON. The constructor registers the context type and fixes
 * eleven final fields. toJSONObject writes every field onto the base event's JSON, including
 * accessGranted and extra, which have no getters.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAccessCheckEnd extends DiscreteEvent {
    /**
     * accessGranted has no getter, so code holding this object can see the grant decision only by
     * serializing it.
     */
    private final Boolean accessGranted;
    private final String message;
    /**
     * cached, like accessGranted, is a boxed Boolean and may be null; neither is defaulted before
     * serialization.
     */
    private final Boolean cached;
    private final Long count;
    private final String statusCode;
    private final String statusName;
    private final Long duration;
    private final String accessId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * accessGranted and cached are both Boolean with message between them; passing them in swapped
     * order compiles and silently records the wrong flag.
     */
    public PlayerAccessCheckEnd(Boolean accessGranted, String message, Boolean cached, Long count, String statusCode, String statusName, Long duration, String accessId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.PlayerAccessCheckEnd");
        this.accessGranted = accessGranted;
        this.message = message;
        this.cached = cached;
        this.count = count;
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.duration = duration;
        this.accessId = accessId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getMessage() {
        return this.message;
    }

    public Boolean getCached() {
        return this.cached;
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

    public String getAccessId() {
        return this.accessId;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base keys first, then each field under a literal key matching its name.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "accessGranted", this.accessGranted);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "cached", this.cached);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "accessId", this.accessId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
