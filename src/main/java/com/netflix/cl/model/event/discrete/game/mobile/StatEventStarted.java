/*
 * Records the start of a game stat operation, holding the stat, the stats service, a category and
 * session data. The constructor names the context type and stores each argument as given;
 * toJSONObject adds six keys to the superclass JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class StatEventStarted extends DiscreteEvent {
    private final StatItem stat;
    private final StatsService service;
    private final String category;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    /**
     * addContextType runs before the assignments. No argument is checked, so a null stays null in
     * its field and is handed on unchanged to the JSON helpers.
     */
    public StatEventStarted(StatItem stat, StatsService service, String category, String gameSessionId, GameSdkType gameSdkType, String extra) {
        addContextType("game.mobile.StatEventStarted");
        this.stat = stat;
        this.service = service;
        this.category = category;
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

    public String getCategory() {
        return this.category;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The keys added below use the same names that StatEventCompleted uses for its matching
        // fields: stat, service, category, gameSessionId, gameSdkType and extra.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "stat", this.stat);
        ExtCLUtils.addObjectToJson(json, "service", this.service);
        ExtCLUtils.addStringToJson(json, "category", this.category);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        // extra has no getter, so this key is the only place its value appears.
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
