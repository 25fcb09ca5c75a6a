/*
 * Discrete event carrying arbitrary debug data as a JSONObject, registered as "DebugEvent";
 * toJSONObject nests that object under "data" after the Event fields, which are id and time once
 * they are set.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugEvent extends DiscreteEvent {
    private final JSONObject data;

    public DebugEvent(JSONObject data) {
        addContextType("DebugEvent");
        this.data = data;
    }

    public JSONObject getData() {
        return this.data;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "data", this.data);
        return json;
    }
}
