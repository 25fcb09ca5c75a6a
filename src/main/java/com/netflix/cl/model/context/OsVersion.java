/*
 * Context carrying the operating system version as a string: the constructor registers the
 * "OsVersion" type, and toJSONObject adds "version" to the superclass JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OsVersion extends CLContext {
    private final String version;

    public OsVersion(String version) {
        addContextType("OsVersion");
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The version stays a String, so no parsing or comparison happens here.
        ExtCLUtils.addStringToJson(json, "version", this.version);
        return json;
    }
}
