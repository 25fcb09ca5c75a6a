/*
 * Records one failed player-access guest transfer as a discrete event whose fields are all final.
 * The constructor sets the context type and stores ten values, and getters return every value
 * except extra. toJSONObject starts from the base event's JSON and adds one key per field, each
 * named after its field, so the JSON shape depends on those string literals and not on the Java
 * names.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is assigned once in the constructor and there are no setters, so each reported
 * failure needs a new instance.
 */
public class PlayerAccessGuestTransferError extends DiscreteEvent {
    private final TransferType transferType;
    /**
     * Boxed Long rather than long, so count and duration may be left null; nothing here checks or
     * bounds them.
     */
    private final Long count;
    private final Long duration;
    private final String message;
    private final ErrorType errorType;
    private final String guestSessionId;
    private final ErrorDetails errorDetails;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * No argument is validated, so any of the ten values may be null; how a null is written is
     * left to ExtCLUtils.
     */
    public PlayerAccessGuestTransferError(TransferType transferType, Long count, Long duration, String message, ErrorType errorType, String guestSessionId, ErrorDetails errorDetails, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.PlayerAccessGuestTransferError");
        this.transferType = transferType;
        this.count = count;
        this.duration = duration;
        this.message = message;
        this.errorType = errorType;
        this.guestSessionId = guestSessionId;
        this.errorDetails = errorDetails;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public TransferType getTransferType() {
        return this.transferType;
    }

    public Long getCount() {
        return this.count;
    }

    public Long getDuration() {
        return this.duration;
    }

    public String getMessage() {
        return this.message;
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public String getGuestSessionId() {
        return this.guestSessionId;
    }

    public ErrorDetails getErrorDetails() {
        return this.errorDetails;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the superclass's JSON, so the result carries the base event data plus the
        // keys added below.
        JSONObject json = super.toJSONObject();
        // Non-string values (enums, Long, ErrorDetails) go through addObjectToJson and String
        // fields through addStringToJson; keep that split when adding a field.
        ExtCLUtils.addObjectToJson(json, "transferType", this.transferType);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "errorType", this.errorType);
        ExtCLUtils.addStringToJson(json, "guestSessionId", this.guestSessionId);
        ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        // extra has no getter, so this call is the only place its value is read.
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
