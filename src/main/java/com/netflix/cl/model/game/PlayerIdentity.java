/*
 * Wraps a single player id string and writes it under playerId on top of the base data JSON. The
 * id is kept as given, with no check for null or empty.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerIdentity extends Data {
    private final String playerId;

    public PlayerIdentity(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "playerId", this.playerId);
        return json;
    }
}
