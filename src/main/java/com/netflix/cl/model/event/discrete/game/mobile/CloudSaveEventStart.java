/*
 * Builds an immutable record of a cloud-save request as it starts and turns it into JSON for
 * logging. The constructor tags the instance with its context type name and stores all twelve
 * values as given. The getters hand them back, and toJSONObject extends the base event's JSON with
 * one key per field. No value is checked or defaulted, so whatever a caller passes, including
 * null, reaches the serializer unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.CloudSaveActionType;
import com.netflix.cl.model.game.CloudSaveRequestType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudSaveEventStart extends DiscreteEvent {
    private final Boolean success;
    private final String requestUuid;
    private final CloudSaveRequestType requestType;
    /**
     * Boxed Double, like size below, so either can be null. The two go out under separate keys,
     * and neither is derived from the other here.
     */
    private final Double encodedSize;
    // Every caller passes null here.
    private final String extra1;
    private final CloudSaveActionType action;
    private final Double size;
    private final String slotId;
    private final String profileGuid;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * The context type name is added through the inherited addContextType before any field is set.
     * Apart from that call, the constructor does nothing but plain assignment.
     */
    public CloudSaveEventStart(Boolean success, String requestUuid, CloudSaveRequestType requestType, Double encodedSize, String extra1, CloudSaveActionType action, Double size, String slotId, String profileGuid, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.CloudSaveEventStart");
        this.success = success;
        this.requestUuid = requestUuid;
        this.requestType = requestType;
        this.encodedSize = encodedSize;
        this.extra1 = extra1;
        this.action = action;
        this.size = size;
        this.slotId = slotId;
        this.profileGuid = profileGuid;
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

    public String getProfileGuid() {
        return this.profileGuid;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starting from the base event's JSON keeps its keys and adds this event's keys to the
        // same object. The key strings here equal the field names and fix the output format, so
        // renaming a field must leave them unchanged.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addStringToJson(json, "requestUuid", this.requestUuid);
        ExtCLUtils.addObjectToJson(json, "requestType", this.requestType);
        ExtCLUtils.addObjectToJson(json, "encodedSize", this.encodedSize);
        // extra1 and extra have no getter, so this method is the only place their values are read.
        ExtCLUtils.addStringToJson(json, "extra1", this.extra1);
        ExtCLUtils.addObjectToJson(json, "action", this.action);
        ExtCLUtils.addObjectToJson(json, "size", this.size);
        ExtCLUtils.addStringToJson(json, "slotId", this.slotId);
        ExtCLUtils.addStringToJson(json, "profileGuid", this.profileGuid);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
