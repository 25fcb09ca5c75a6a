/*
 * Context holding screen width and height: the constructor registers the "ScreenResolution" type,
 * and toJSONObject writes both dimensions onto the superclass JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenResolution extends CLContext {
    /**
     * Both dimensions are boxed Longs, so either may be null; both are written through
     * addObjectToJson.
     */
    private final Long width;
    private final Long height;

    public ScreenResolution(Long width, Long height) {
        addContextType("ScreenResolution");
        this.width = width;
        this.height = height;
    }

    public Long getWidth() {
        return this.width;
    }

    public Long getHeight() {
        return this.height;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "width", this.width);
        ExtCLUtils.addObjectToJson(json, "height", this.height);
        return json;
    }
}
