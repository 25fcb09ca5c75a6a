package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

/**
 * A performance trace built by the SDK, carrying the id and creation time it was built with.
 */
public class SystemPerformanceTraceReported extends PerformanceTraceReported {
    public SystemPerformanceTraceReported(JSONObject data, Long id, long createdOn) {
        super(data);
        addContextType("SystemPerformanceTraceReported");
        setId(id);
        setTime(createdOn);
    }
}
