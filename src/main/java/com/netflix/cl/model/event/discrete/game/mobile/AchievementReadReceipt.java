/*
 * Records a read receipt for achievements as an immutable discrete event. It carries the game,
 * value, action type, method, player, the achievement ids, metadata, the session and the SDK type.
 * The constructor sets the context type and stores the ten arguments. toJSONObject writes each
 * into the parent's JSON under its field name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementReadReceipt extends DiscreteEvent {
    private final String gameId;
    /**
     * Boxed Long, so null can mean no value was given, kept separate from zero.
     */
    private final Long value;
    private final AchievementActionType actionType;
    private final String method;
    private final String player;
    /**
     * An array stored by reference, so changes the caller makes later are seen by
     * getAchievementIds and by the JSON.
     */
    private final String[] achievementIds;
    private final AchievementMetadata metadata;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * method and player are adjacent String parameters, and gameId, gameSessionId and extra are
     * also Strings. A swapped argument still compiles, so call sites must follow this order.
     */
    public AchievementReadReceipt(String gameId, Long value, AchievementActionType actionType, String method, String player, String[] achievementIds, AchievementMetadata metadata, String gameSessionId, GameSdkType gameSdkType, String extra) {
        // The context string is the package path below event.discrete plus the class name.
        addContextType("game.mobile.AchievementReadReceipt");
        this.gameId = gameId;
        this.value = value;
        this.actionType = actionType;
        this.method = method;
        this.player = player;
        this.achievementIds = achievementIds;
        this.metadata = metadata;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public String getGameId() {
        return this.gameId;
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

    public String getPlayer() {
        return this.player;
    }

    public String[] getAchievementIds() {
        return this.achievementIds;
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
        // Adds ten keys to the parent's JSON. gameId, method, player, gameSessionId and extra use
        // addStringToJson, and the rest use addObjectToJson. extra has no getter, so it is exposed
        // only through this method.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameId", this.gameId);
        ExtCLUtils.addObjectToJson(json, "value", this.value);
        ExtCLUtils.addObjectToJson(json, "actionType", this.actionType);
        ExtCLUtils.addStringToJson(json, "method", this.method);
        ExtCLUtils.addStringToJson(json, "player", this.player);
        ExtCLUtils.addObjectToJson(json, "achievementIds", this.achievementIds);
        ExtCLUtils.addObjectToJson(json, "metadata", this.metadata);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
