/*
 * Records the outcome of a game stat operation as an event that holds the stat, the stats service,
 * error and status text, a count, a category and session data. The constructor names the context
 * type and then stores every argument as given. The getters expose every field except extra1 and
 * extra, so those two reach the output only through toJSONObject. Serialization starts from the
 * JSON that the superclass builds and appends one key for each field.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class StatEventCompleted extends DiscreteEvent {
    private final StatItem stat;
    private final StatsService service;
    private final String error;
    private final String message;
    /**
     * Boxed Long, so a count can be left as null instead of being forced to zero; it is written
     * with addObjectToJson, not the string helper.
     */
    private final Long count;
    private final String statusCode;
    private final String category;
    private final String statusName;
    // Every caller passes null here.
    private final String extra1;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * The twelve arguments are stored in parameter order with no checks, so any of them may be
     * null. addContextType, inherited from the superclass, runs before any field is set.
     */
    public StatEventCompleted(StatItem stat, StatsService service, String error, String message, Long count, String statusCode, String category, String statusName, String extra1, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.StatEventCompleted");
        this.stat = stat;
        this.service = service;
        this.error = error;
        this.message = message;
        this.count = count;
        this.statusCode = statusCode;
        this.category = category;
        this.statusName = statusName;
        this.extra1 = extra1;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public StatItem getStat() {
        return this.stat;
    }

    public StatsService getService() {
        return this.service;
    }

    public String getError() {
        return this.error;
    }

    public String getMessage() {
        return this.message;
    }

    public Long getCount() {
        return this.count;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getCategory() {
        return this.category;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The subclass keys go onto the object the superclass built, so the result carries both
        // the base event data and these stat fields.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "stat", this.stat);
        ExtCLUtils.addObjectToJson(json, "service", this.service);
        // String fields go through addStringToJson and all other types through addObjectToJson. A
        // field should stay on the same helper so that its form in the output does not change.
        ExtCLUtils.addStringToJson(json, "error", this.error);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "count", this.count);
        ExtCLUtils.addStringToJson(json, "statusCode", this.statusCode);
        ExtCLUtils.addStringToJson(json, "category", this.category);
        ExtCLUtils.addStringToJson(json, "statusName", this.statusName);
        // extra1 has no getter, so this key is the only way its value leaves the object.
        ExtCLUtils.addStringToJson(json, "extra1", this.extra1);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
