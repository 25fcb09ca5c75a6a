/*
 * Context holding a time zone offset as a Long, registered as "TimeZone"; toJSONObject adds it
 * under "offset" to the superclass JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeZone extends CLContext {
    private final Long offset;

    public TimeZone(Long offset) {
        addContextType("TimeZone");
        this.offset = offset;
    }

    public Long getOffset() {
        return this.offset;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The offset is passed as an object, so a null offset reaches the helper as null.
        ExtCLUtils.addObjectToJson(json, "offset", this.offset);
        return json;
    }
}
