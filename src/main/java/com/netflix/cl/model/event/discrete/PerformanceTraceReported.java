/*
 * Discrete event wrapping a trace JSONObject, registered as "PerformanceTraceReported";
 * toJSONObject nests it under "data" directly rather than through the ExtCLUtils helpers.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A performance trace; its data is the trace JSON (for example "traceEvents").
 */
public class PerformanceTraceReported extends DiscreteEvent {
    private final JSONObject data;

    public PerformanceTraceReported(JSONObject data) {
        addContextType("PerformanceTraceReported");
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // A null trace leaves out the "data" key; otherwise the stored object itself is put into
        // the event JSON.
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }
}
