/*
 * Marker context with no fields; being registered as "KidsMode" through addContextType is its
 * whole content.
 */
package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

public class KidsMode extends CLContext {

    public KidsMode() {
        addContextType("KidsMode");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        return json;
    }
}
