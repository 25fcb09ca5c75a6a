/*
 * Bundles the results of a guest-mode setup, meaning three account flags, a success flag, status
 * code and name, message, count, duration and request and session ids, into one discrete event
 * serialized to JSON. The constructor registers the context type first, then copies all thirteen
 * arguments into final fields. Getters return most fields unchanged, while toJSONObject writes
 * every field, including the ones without getters, onto the JSON produced by the base class.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestModeSetupEnd extends DiscreteEvent {
    /**
     * hasSignupConfirmMode and hasGuestAccount have no getters; their values are only visible in
     * the JSON output.
     */
    private final Boolean hasSignupConfirmMode;
    private final Boolean isGuestAccountMember;
    private final Boolean hasGuestAccount;
    private final String message;
    /**
     * success is a boxed Boolean, so besides true and false it may hold null, which is passed
     * unchanged to addObjectToJson.
     */
    private final Boolean success;
    private final Long count;
    private final String statusCode;
    private final String statusName;
    private final Long duration;
    private final String requestId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Four Boolean and six String parameters sit in a fixed order; swapping two of the same type
     * compiles and only mislabels the serialized values.
     */
    public GuestModeSetupEnd(Boolean hasSignupConfirmMode, Boolean isGuestAccountMember, Boolean hasGuestAccount, String message, Boolean success, Long count, String statusCode, String statusName, Long duration, String requestId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.GuestModeSetupEnd");
        this.hasSignupConfirmMode = hasSignupConfirmMode;
        this.isGuestAccountMember = isGuestAccountMember;
        this.hasGuestAccount = hasGuestAccount;
        this.message = message;
        this.success = success;
        this.count = count;
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.duration = duration;
        this.requestId = requestId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public Boolean getIsGuestAccountMember() {
        return this.isGuestAccountMember;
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

    public String getRequestId() {
        return this.requestId;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starting from the base event's JSON keeps its common keys; the calls below append fields
        // in constructor order, each under a key equal to the field name.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "hasSignupConfirmMode", this.hasSignupConfirmMode);
        ExtCLUtils.addObjectToJson(json, "isGuestAccountMember", this.isGuestAccountMember);
        ExtCLUtils.addObjectToJson(json, "hasGuestAccount", this.hasGuestAccount);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "requestId", this.requestId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
