/*
 * Records a guest transfer, identified by its transfer type and a guest session id alongside the
 * game session id and SDK type, as a discrete event serialized to JSON. The constructor tags the
 * context type and stores five final fields; toJSONObject adds each to the base event's JSON under
 * its field name, matching the keys the transfer's end event uses.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAccessGuestTransfer extends DiscreteEvent {
    /**
     * transferType is a TransferType object, written through addObjectToJson rather than the
     * String helper.
     */
    private final TransferType transferType;
    private final String guestSessionId;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * guestSessionId and gameSessionId are adjacent Strings, so swapping them compiles and
     * silently exchanges the two ids in the JSON.
     */
    public PlayerAccessGuestTransfer(TransferType transferType, String guestSessionId, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.PlayerAccessGuestTransfer");
        this.transferType = transferType;
        this.guestSessionId = guestSessionId;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public TransferType getTransferType() {
        return this.transferType;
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
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "transferType", this.transferType);
        ExtCLUtils.addStringToJson(json, "guestSessionId", this.guestSessionId);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
