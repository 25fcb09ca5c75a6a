package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileSettings extends Data {
    // Every caller passes null here.
    private final String extra1;
    // Every caller passes null here.
    private final String extra2;
    private final String handle;
    // Every caller passes null here.
    private final String extra3;
    // Every caller passes null here.
    private final String extra4;
    // Every caller passes null here.
    private final String extra5;
    // Every caller passes null here.
    private final String extra6;
    // Every caller passes null here.
    private final String extra7;

    public ProfileSettings(String extra1, String extra2, String handle, String extra3, String extra4, String extra5, String extra6, String extra7) {
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.handle = handle;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.extra6 = extra6;
        this.extra7 = extra7;
    }

    public String getHandle() {
        return this.handle;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "extra1", this.extra1);
        ExtCLUtils.addStringToJson(json, "extra2", this.extra2);
        ExtCLUtils.addStringToJson(json, "handle", this.handle);
        ExtCLUtils.addStringToJson(json, "extra3", this.extra3);
        ExtCLUtils.addStringToJson(json, "extra4", this.extra4);
        ExtCLUtils.addStringToJson(json, "extra5", this.extra5);
        ExtCLUtils.addStringToJson(json, "extra6", this.extra6);
        ExtCLUtils.addStringToJson(json, "extra7", this.extra7);
        return json;
    }
}
