/*
 * Field-less context registered as "PerformanceTrace"; its toJSONObject returns the superclass
 * JSON with nothing added.
 */
package com.netflix.cl.model.context;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceTrace extends CLContext {

    public PerformanceTrace() {
        addContextType("PerformanceTrace");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        return json;
    }
}
