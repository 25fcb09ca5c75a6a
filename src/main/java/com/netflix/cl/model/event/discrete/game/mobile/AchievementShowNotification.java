/*
 * Records a request to show a notification for one achievement, as an immutable discrete event. It
 * carries the action type, achievement id, display names, metadata, a typed notification source,
 * the session and the SDK type. The constructor sets the context type and stores the arguments.
 * toJSONObject adds every field to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementShowNotification extends DiscreteEvent {
    private final AchievementActionType actionType;
    private final String achievementId;
    private final String[] names;
    private final AchievementMetadata metadata;
    /**
     * source is a NotificationSource value rather than a String, so toJSONObject passes it through
     * addObjectToJson.
     */
    private final NotificationSource source;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * Only achievementId, gameSessionId and extra are Strings here. The typed fields make most
     * misordered calls fail to compile, but those three can still be swapped.
     */
    public AchievementShowNotification(AchievementActionType actionType, String achievementId, String[] names, AchievementMetadata metadata, NotificationSource source, String gameSessionId, GameSdkType gameSdkType, String extra) {
        // The context string is the package path below event.discrete, game.mobile, plus the class
        // name.
        addContextType("game.mobile.AchievementShowNotification");
        this.actionType = actionType;
        this.achievementId = achievementId;
        this.names = names;
        this.metadata = metadata;
        this.source = source;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public AchievementActionType getActionType() {
        return this.actionType;
    }

    public String getAchievementId() {
        return this.achievementId;
    }

    public String[] getNames() {
        return this.names;
    }

    public AchievementMetadata getMetadata() {
        return this.metadata;
    }

    public NotificationSource getSource() {
        return this.source;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the parent's JSON and adds eight keys named after the fields. extra has no
        // getter and reaches callers only through this output.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "actionType", this.actionType);
        ExtCLUtils.addStringToJson(json, "achievementId", this.achievementId);
        ExtCLUtils.addObjectToJson(json, "names", this.names);
        ExtCLUtils.addObjectToJson(json, "metadata", this.metadata);
        ExtCLUtils.addObjectToJson(json, "source", this.source);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
