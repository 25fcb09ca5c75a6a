/*
 * Packages a set of cloud-save database records with the game session and SDK type into one
 * immutable discrete event. The constructor tags the event with its context type and stores each
 * argument. toJSONObject then builds on the parent's JSON object, adding one key per field.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.CloudSaveDbRecord;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeCloudSaveDB extends DiscreteEvent {
    private final CloudSaveDbRecord[] records;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;

    public SummarizeCloudSaveDB(CloudSaveDbRecord[] records, String gameSessionId, GameSdkType gameSdkType, String extra) {
        // The context string is this class's package path below event.discrete, joined to the
        // class name.
        addContextType("game.SummarizeCloudSaveDB");
        // Plain assignment keeps the caller's array rather than a copy, so changes the caller
        // makes to its elements later show up through getRecords and in the JSON.
        this.records = records;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
    }

    public CloudSaveDbRecord[] getRecords() {
        return this.records;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's JSON is built first, and this class's keys are added onto it. Each key
        // matches its field name. The String fields go through addStringToJson and everything else
        // through addObjectToJson. extra has no getter, so this method is the only way its value
        // leaves the object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "records", this.records);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        return json;
    }
}
