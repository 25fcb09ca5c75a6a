/*
 * Mobile game context holding an app version as a name plus a numeric code, registered as
 * "game.mobile.GameAppVersion"; toJSONObject adds both to the superclass JSON.
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAppVersion extends CLContext {
    private final String versionName;
    /**
     * This is a primitive long, so unlike the boxed Long fields in other classes it can never be
     * null.
     */
    private final long versionCode;

    public GameAppVersion(String versionName, long versionCode) {
        addContextType("game.mobile.GameAppVersion");
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public long getVersionCode() {
        return this.versionCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "versionName", this.versionName);
        ExtCLUtils.addObjectToJson(json, "versionCode", this.versionCode);
        return json;
    }
}
