/*
 * A session carrying one profile GUID string, written under the key profileGuid on top of the
 * superclass JSON.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileGuid extends Session {
    private final String profileGuid;

    /**
     * The GUID is stored as given, with no format or null check.
     */
    public ProfileGuid(String profileGuid) {
        addContextType("ProfileGuid");
        this.profileGuid = profileGuid;
    }

    public String getProfileGuid() {
        return this.profileGuid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "profileGuid", this.profileGuid);
        return json;
    }
}
