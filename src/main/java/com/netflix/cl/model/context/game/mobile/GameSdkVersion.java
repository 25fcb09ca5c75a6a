/*
 * Mobile game context carrying the game SDK version string, registered as
 * "game.mobile.GameSdkVersion"; toJSONObject adds it under "version" to the superclass JSON.
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSdkVersion extends CLContext {
    private final String version;

    public GameSdkVersion(String version) {
        addContextType("game.mobile.GameSdkVersion");
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The version is written as text through addStringToJson; it is not parsed here.
        ExtCLUtils.addStringToJson(json, "version", this.version);
        return json;
    }
}
