/*
 * Context carrying a shared deep-link uuid: the constructor registers the "DeepLinkSharedContext"
 * type, and toJSONObject adds "uuid" to the superclass JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkSharedContext extends CLContext {
    private final String uuid;

    public DeepLinkSharedContext(String uuid) {
        addContextType("DeepLinkSharedContext");
        this.uuid = uuid;
    }

    public String getUuid() {
        return this.uuid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // String fields in this model are written through addStringToJson.
        ExtCLUtils.addStringToJson(json, "uuid", this.uuid);
        return json;
    }
}
