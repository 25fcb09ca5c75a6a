package com.netflix.cl.model.event;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every logged event. The logger gives each event its id and time when it logs it,
 * unless the event already has them.
 */
public abstract class Event extends Data {
    private Long id;
    private Long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        if (id != null) {
            json.put("id", id.longValue());
        }
        if (time != null) {
            json.put("time", time.longValue());
        }
        return json;
    }
}
