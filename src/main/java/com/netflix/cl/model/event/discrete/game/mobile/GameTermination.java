/*
 * Records a game ending as an immutable event: when and how it terminated, whether the app was in
 * the foreground, an optional message and ErrorDetails, and the session id and SDK type. The
 * constructor tags the context type and stores all arguments. toJSONObject writes every field onto
 * the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameTermination extends DiscreteEvent {
    /**
     * terminationTime, terminationType and inForeground have no getters, so their values are read
     * only in toJSONObject.
     */
    private final Long terminationTime;
    private final TerminationType terminationType;
    private final Boolean inForeground;
    private final String message;
    private final ErrorDetails errorDetails;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Any argument may be null; none is checked or defaulted.
     */
    public GameTermination(Long terminationTime, TerminationType terminationType, Boolean inForeground, String message, ErrorDetails errorDetails, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.GameTermination");
        this.terminationTime = terminationTime;
        this.terminationType = terminationType;
        this.inForeground = inForeground;
        this.message = message;
        this.errorDetails = errorDetails;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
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
        // terminationTime is a boxed Long written as given through addObjectToJson, with no unit
        // or clock conversion applied here.
        ExtCLUtils.addObjectToJson(json, "terminationTime", this.terminationTime);
        // The TerminationType enum goes through addObjectToJson, which decides its JSON form.
        ExtCLUtils.addObjectToJson(json, "terminationType", this.terminationType);
        ExtCLUtils.addObjectToJson(json, "inForeground", this.inForeground);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
