/*
 * Pairs a player identity with a lookup status, a PlayerStatus of ok, notFound or unavailable.
 * Either may be null. toJSONObject passes the identity object and the status to addObjectToJson
 * under identity and status.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerIdentityResult extends Data {
    private final PlayerIdentity identity;
    private final PlayerStatus status;

    public PlayerIdentityResult(PlayerIdentity identity, PlayerStatus status) {
        this.identity = identity;
        this.status = status;
    }

    public PlayerIdentity getIdentity() {
        return this.identity;
    }

    public PlayerStatus getStatus() {
        return this.status;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "identity", this.identity);
        ExtCLUtils.addObjectToJson(json, "status", this.status);
        return json;
    }
}
