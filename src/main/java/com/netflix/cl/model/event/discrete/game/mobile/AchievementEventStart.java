/*
 * Marks the start of an achievement operation on one or more achievements as an immutable discrete
 * event. The constructor sets the context type and stores the game, the achievement ids, the
 * action type, the session and the SDK type along with two extra strings. toJSONObject adds every
 * field to the parent's JSON under its own name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementEventStart extends DiscreteEvent {
    private final String gameId;
    /**
     * Unlike the single achievementId on other achievement events, this holds an array. It is
     * stored by reference, so the caller's later changes are visible.
     */
    private final String[] achievementIds;
    private final AchievementActionType actionType;
    // Every caller passes null here.
    private final String extra1;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * extra1 sits between actionType and gameSessionId, both of which callers must place
     * correctly. gameId, extra1, gameSessionId and extra are all Strings, so misordering compiles.
     */
    public AchievementEventStart(String gameId, String[] achievementIds, AchievementActionType actionType, String extra1, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.AchievementEventStart");
        this.gameId = gameId;
        this.achievementIds = achievementIds;
        this.actionType = actionType;
        this.extra1 = extra1;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getGameId() {
        return this.gameId;
    }

    public String[] getAchievementIds() {
        return this.achievementIds;
    }

    public AchievementActionType getActionType() {
        return this.actionType;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the parent's JSON. gameId, extra1, gameSessionId and extra go through
        // addStringToJson, and the array and enums through addObjectToJson. extra1 and extra have
        // no getters and leave the object only here.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameId", this.gameId);
        ExtCLUtils.addObjectToJson(json, "achievementIds", this.achievementIds);
        ExtCLUtils.addObjectToJson(json, "actionType", this.actionType);
        ExtCLUtils.addStringToJson(json, "extra1", this.extra1);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
