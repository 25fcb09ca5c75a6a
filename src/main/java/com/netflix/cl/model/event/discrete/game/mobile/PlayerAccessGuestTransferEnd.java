/*
 * Holds the outcome of a guest transfer, meaning two player ids, the transfer type, success flag,
 * message, count, status code and name and duration, together with guest and game session ids, as
 * one discrete event rendered to JSON. The constructor registers the context type and fixes
 * thirteen final fields. Getters cover every field but playerAId, playerBId and extra;
 * toJSONObject writes all of them onto the base event's JSON, reusing the transferType,
 * guestSessionId, gameSessionId and gameSdkType keys of the transfer event.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAccessGuestTransferEnd extends DiscreteEvent {
    /**
     * playerAId and playerBId have no getters and are kept in this A-then-B order in both the
     * constructor and the JSON.
     */
    private final String playerAId;
    private final String playerBId;
    private final TransferType transferType;
    private final String message;
    private final Boolean success;
    private final Long count;
    private final String statusCode;
    private final String statusName;
    private final Long duration;
    private final String guestSessionId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * The first two parameters are the two player ids and both are Strings; swapping them compiles
     * and exchanges the values written under playerAId and playerBId.
     */
    public PlayerAccessGuestTransferEnd(String playerAId, String playerBId, TransferType transferType, String message, Boolean success, Long count, String statusCode, String statusName, Long duration, String guestSessionId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.PlayerAccessGuestTransferEnd");
        this.playerAId = playerAId;
        this.playerBId = playerBId;
        this.transferType = transferType;
        this.message = message;
        this.success = success;
        this.count = count;
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.duration = duration;
        this.guestSessionId = guestSessionId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }


    public TransferType getTransferType() {
        return this.transferType;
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

    public String getGuestSessionId() {
        return this.guestSessionId;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base keys come first, then each field under a literal key equal to its name.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "playerAId", this.playerAId);
        ExtCLUtils.addStringToJson(json, "playerBId", this.playerBId);
        ExtCLUtils.addObjectToJson(json, "transferType", this.transferType);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        // success, count and duration are boxed and may be null; they are passed to
        // addObjectToJson without a default.
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "guestSessionId", this.guestSessionId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
