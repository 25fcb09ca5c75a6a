/*
 * Describes a failed achievement operation as an immutable discrete event. It carries the action
 * type, value, method, affected achievement ids, a count and duration, a message, an error type
 * and details, the game, the session and the SDK type. The constructor sets the context type and
 * stores all thirteen arguments. toJSONObject later copies each one into the parent's JSON under
 * its field name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementError extends DiscreteEvent {
    private final AchievementActionType actionType;
    /**
     * value, count and duration are boxed Longs, so each may be null, meaning not supplied, as
     * distinct from zero.
     */
    private final Long value;
    private final String method;
    /**
     * Stored by reference, so the getter and the JSON see any later changes the caller makes to
     * the array's elements.
     */
    private final String[] achievementIds;
    private final Long count;
    private final Long duration;
    private final String message;
    private final ErrorType errorType;
    private final String gameId;
    /**
     * errorDetails sits beside errorType and message. All three are serialized independently, so
     * none is derived from another here.
     */
    private final ErrorDetails errorDetails;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * value, count and duration are all Long, and method and message are both String. Positional
     * swaps between them compile without error, so the argument order at call sites must match
     * this signature exactly.
     */
    public AchievementError(AchievementActionType actionType, Long value, String method, String[] achievementIds, Long count, Long duration, String message, ErrorType errorType, String gameId, ErrorDetails errorDetails, String gameSessionId, GameSdkType gameSdkType, String extra) {
        // The context string is the package path below event.discrete plus the class name.
        addContextType("game.mobile.AchievementError");
        this.actionType = actionType;
        this.value = value;
        this.method = method;
        this.achievementIds = achievementIds;
        this.count = count;
        this.duration = duration;
        this.message = message;
        this.errorType = errorType;
        this.gameId = gameId;
        this.errorDetails = errorDetails;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public AchievementActionType getActionType() {
        return this.actionType;
    }

    public Long getValue() {
        return this.value;
    }

    public String getMethod() {
        return this.method;
    }

    public String[] getAchievementIds() {
        return this.achievementIds;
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

    public String getGameId() {
        return this.gameId;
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
        // Starts from the parent's JSON and adds thirteen keys. method, message, gameId,
        // gameSessionId and extra use addStringToJson. The numeric, enum, array and detail fields
        // use addObjectToJson. extra is available only through this output, since it has no
        // getter.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "actionType", this.actionType);
        ExtCLUtils.addObjectToJson(json, "value", this.value);
        ExtCLUtils.addStringToJson(json, "method", this.method);
        ExtCLUtils.addObjectToJson(json, "achievementIds", this.achievementIds);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addObjectToJson(json, "duration", this.duration);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "errorType", this.errorType);
        ExtCLUtils.addStringToJson(json, "gameId", this.gameId);
        ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
