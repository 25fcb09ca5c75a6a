/*
 * Reports the end of a cloud-save request as an immutable discrete event. It carries the outcome,
 * request id and type, encoded and raw sizes, action, slot, message, count, status code and name,
 * profile, session and SDK type. Four extra strings are mixed in among them. The constructor sets
 * the context type and stores all eighteen arguments in order. toJSONObject copies each field into
 * the parent's JSON under its own name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.CloudSaveActionType;
import com.netflix.cl.model.game.CloudSaveRequestType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudSaveEventEnd extends DiscreteEvent {
    /**
     * Boxed Boolean: true, false, or null when the outcome was not set.
     */
    private final Boolean success;
    private final String requestUuid;
    private final CloudSaveRequestType requestType;
    /**
     * encodedSize and size are both boxed Doubles, so either may be null. Being the same type,
     * they can be swapped at a call site without a compile error.
     */
    private final Double encodedSize;
    // Every caller passes null here.
    private final String extra1;
    private final CloudSaveActionType action;
    private final Double size;
    private final String slotId;
    private final String message;
    // Every caller passes null here.
    private final String extra2;
    /**
     * Boxed Long, so an absent count is null rather than zero.
     */
    private final Long count;
    /**
     * statusCode is kept as a String, not a number, so it is serialized through addStringToJson.
     */
    private final String statusCode;
    private final String profileGuid;
    private final String statusName;
    // Every caller passes null here.
    private final String extra3;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Eleven of the eighteen parameters are Strings, with extra1, extra2, extra3 and extra at
     * positions five, ten, fifteen and eighteen. A shifted argument among the Strings, or between
     * the two Doubles, still compiles, so count positions carefully when calling or changing this
     * signature.
     */
    public CloudSaveEventEnd(Boolean success, String requestUuid, CloudSaveRequestType requestType, Double encodedSize, String extra1, CloudSaveActionType action, Double size, String slotId, String message, String extra2, Long count, String statusCode, String profileGuid, String statusName, String extra3, String gameSessionId, GameSdkType gameSdkType, String extra) {
        // The context string is the package path below event.discrete plus the class name.
        addContextType("game.mobile.CloudSaveEventEnd");
        this.success = success;
        this.requestUuid = requestUuid;
        this.requestType = requestType;
        this.encodedSize = encodedSize;
        this.extra1 = extra1;
        this.action = action;
        this.size = size;
        this.slotId = slotId;
        this.message = message;
        this.extra2 = extra2;
        this.count = count;
        this.statusCode = statusCode;
        this.profileGuid = profileGuid;
        this.statusName = statusName;
        this.extra3 = extra3;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public String getRequestUuid() {
        return this.requestUuid;
    }

    public CloudSaveRequestType getRequestType() {
        return this.requestType;
    }

    public Double getEncodedSize() {
        return this.encodedSize;
    }

    public CloudSaveActionType getAction() {
        return this.action;
    }

    public Double getSize() {
        return this.size;
    }

    public String getSlotId() {
        return this.slotId;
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

    public String getProfileGuid() {
        return this.profileGuid;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the parent's JSON and adds eighteen keys. All eleven String fields use
        // addStringToJson, while success, requestType, the two sizes, action, count and
        // gameSdkType use addObjectToJson. The four extra fields have no getters, so this method
        // is the only way their values leave the object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addStringToJson(json, "requestUuid", this.requestUuid);
        ExtCLUtils.addObjectToJson(json, "requestType", this.requestType);
        ExtCLUtils.addObjectToJson(json, "encodedSize", this.encodedSize);
        ExtCLUtils.addStringToJson(json, "extra1", this.extra1);
        ExtCLUtils.addObjectToJson(json, "action", this.action);
        ExtCLUtils.addObjectToJson(json, "size", this.size);
        ExtCLUtils.addStringToJson(json, "slotId", this.slotId);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addStringToJson(json, "extra2", this.extra2);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "profileGuid", this.profileGuid);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addStringToJson(json, "extra3", this.extra3);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
