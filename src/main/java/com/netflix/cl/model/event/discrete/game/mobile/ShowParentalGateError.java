/*
 * Reports a parental gate failure as a discrete event with final fields. It holds the gate
 * location, the error type and details, a message, count, duration, the game id, the game session
 * id and the SDK type. The constructor sets the context type and stores ten values. toJSONObject
 * merges them into the base event's JSON, keyed by field name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ParentalGateLocation;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowParentalGateError extends DiscreteEvent {
    private final ParentalGateLocation location;
    /**
     * Unlike ShowParentalGateEnd, there are no result, success or status fields here; errorType
     * and errorDetails carry the failure.
     */
    private final String message;
    private final Long count;
    private final ErrorType errorType;
    private final String gameId;
    private final Long duration;
    private final ErrorDetails errorDetails;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * No argument is checked. count and duration are both Long, and gameId and gameSessionId are
     * both String, so either pair can be swapped by mistake without a compile error.
     */
    public ShowParentalGateError(ParentalGateLocation location, String message, Long count, ErrorType errorType, String gameId, Long duration, ErrorDetails errorDetails, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.ShowParentalGateError");
        this.location = location;
        this.message = message;
        this.count = count;
        this.errorType = errorType;
        this.gameId = gameId;
        this.duration = duration;
        this.errorDetails = errorDetails;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public ParentalGateLocation getLocation() {
        return this.location;
    }

    public String getMessage() {
        return this.message;
    }

    public Long getCount() {
        return this.count;
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public String getGameId() {
        return this.gameId;
    }

    public Long getDuration() {
        return this.duration;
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
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "location", this.location);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addObjectToJson(json, "errorType", this.errorType);
        ExtCLUtils.addStringToJson(json, "gameId", this.gameId);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        // ErrorDetails is passed whole to addObjectToJson, which decides how it becomes JSON; this
        // class does not.
        ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
