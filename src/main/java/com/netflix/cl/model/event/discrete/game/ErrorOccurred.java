/*
 * Game discrete event describing an error: an id, an ErrorType, a message, ErrorDetails, the game
 * session id, the GameSdkType and an extra string, registered as "game.ErrorOccurred".
 * toJSONObject writes all seven onto the Event JSON, with the strings going through
 * addStringToJson and the typed values through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    /**
     * This is the string id of the error, separate from the Long id that Event holds and the
     * logger assigns.
     */
    private final String errorId;
    private final ErrorType errorType;
    private final String message;
    private final ErrorDetails errorDetails;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * The constructor takes seven positional arguments, four of them Strings: errorId, message,
     * gameSessionId and extra can be swapped without a compile error, so callers must keep this
     * order.
     */
    public ErrorOccurred(String errorId, ErrorType errorType, String message, ErrorDetails errorDetails, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.ErrorOccurred");
        this.errorId = errorId;
        this.errorType = errorType;
        this.message = message;
        this.errorDetails = errorDetails;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getErrorId() {
        return this.errorId;
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public String getMessage() {
        return this.message;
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
        ExtCLUtils.addStringToJson(json, "errorId", this.errorId);
        ExtCLUtils.addObjectToJson(json, "errorType", this.errorType);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        // extra has no getter; it is written here like the other strings.
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
