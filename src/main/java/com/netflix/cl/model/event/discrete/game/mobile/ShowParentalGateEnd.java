/*
 * Reports how a parental gate ended, as a discrete event with final fields. It holds the gate
 * location, its result, the outcome fields (success, status code and name, message), count,
 * duration, the game id, the game session id and the SDK type. The constructor sets the context
 * type and stores twelve values, and getters return all of them except extra. toJSONObject writes
 * each value on top of the base event's JSON, under a key equal to its field name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ParentalGateLocation;
import com.netflix.cl.model.game.mobile.ParentalGateResult;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowParentalGateEnd extends DiscreteEvent {
    private final ParentalGateLocation location;
    /**
     * Kept separately from success; the code neither derives one from the other nor checks that
     * they agree.
     */
    private final ParentalGateResult result;
    private final String message;
    private final Boolean success;
    private final Long count;
    private final String statusCode;
    private final String gameId;
    private final String statusName;
    private final Long duration;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * gameId sits between statusCode and statusName, and all three are Strings. A positional
     * mistake among them compiles, so callers must follow this exact order.
     */
    public ShowParentalGateEnd(ParentalGateLocation location, ParentalGateResult result, String message, Boolean success, Long count, String statusCode, String gameId, String statusName, Long duration, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.ShowParentalGateEnd");
        this.location = location;
        this.result = result;
        this.message = message;
        this.success = success;
        this.count = count;
        this.statusCode = statusCode;
        this.gameId = gameId;
        this.statusName = statusName;
        this.duration = duration;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public ParentalGateLocation getLocation() {
        return this.location;
    }

    public ParentalGateResult getResult() {
        return this.result;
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

    public String getGameId() {
        return this.gameId;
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
        // location and result are enums and go through addObjectToJson, like the boxed Boolean and
        // Long fields.
        ExtCLUtils.addObjectToJson(json, "location", this.location);
        ExtCLUtils.addObjectToJson(json, "result", this.result);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "gameId", this.gameId);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        // extra has no getter, so toJSONObject is the only place it is read.
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
