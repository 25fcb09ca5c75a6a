/*
 * Marks the end of an achievement operation as an immutable discrete event. It carries the
 * achievement id, value, action type, method, game, a success flag, display names, metadata, the
 * session and the SDK type. The constructor sets the context type and stores the arguments.
 * toJSONObject writes each of them into the parent's JSON under its field name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementEventEnd extends DiscreteEvent {
    private final String achievementId;
    private final Long value;
    private final AchievementActionType actionType;
    private final String method;
    private final String gameId;
    /**
     * Boxed Boolean gives three states: true, false, or null when the outcome was not set.
     */
    private final Boolean success;
    /**
     * The array is kept by reference, so the event, its getter and the JSON all see the caller's
     * array.
     */
    private final String[] names;
    private final AchievementMetadata metadata;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Five of the first six parameters are String or Long. achievementId, method and gameId are
     * all Strings, so a misordered call still compiles.
     */
    public AchievementEventEnd(String achievementId, Long value, AchievementActionType actionType, String method, String gameId, Boolean success, String[] names, AchievementMetadata metadata, String gameSessionId, GameSdkType gameSdkType, String extra) {
        // The context string is the package path below event.discrete, game.mobile, plus the class
        // name.
        addContextType("game.mobile.AchievementEventEnd");
        this.achievementId = achievementId;
        this.value = value;
        this.actionType = actionType;
        this.method = method;
        this.gameId = gameId;
        this.success = success;
        this.names = names;
        this.metadata = metadata;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getAchievementId() {
        return this.achievementId;
    }

    public Long getValue() {
        return this.value;
    }

    public AchievementActionType getActionType() {
        return this.actionType;
    }

    public String getMethod() {
        return this.method;
    }

    public String getGameId() {
        return this.gameId;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public String[] getNames() {
        return this.names;
    }

    public AchievementMetadata getMetadata() {
        return this.metadata;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Adds eleven keys to the parent's JSON. The String fields use addStringToJson, and
        // success, value, actionType, names, metadata and gameSdkType use addObjectToJson. extra
        // appears only here, as it has no getter.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "achievementId", this.achievementId);
        ExtCLUtils.addObjectToJson(json, "value", this.value);
        ExtCLUtils.addObjectToJson(json, "actionType", this.actionType);
        ExtCLUtils.addStringToJson(json, "method", this.method);
        ExtCLUtils.addStringToJson(json, "gameId", this.gameId);
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addObjectToJson(json, "names", this.names);
        ExtCLUtils.addObjectToJson(json, "metadata", this.metadata);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
