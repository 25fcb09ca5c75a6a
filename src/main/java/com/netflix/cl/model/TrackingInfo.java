package com.netflix.cl.model;

import org.json.JSONObject;

/**
 * Free-form tracking data attached to an event.
 */
public interface TrackingInfo extends JsonSerializer {
    @Override
    JSONObject toJSONObject();
}
