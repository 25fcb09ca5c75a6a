/*
 * Context naming the device model: the constructor registers the "Device" type, and toJSONObject
 * appends "model" to the JSON built by the superclass.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Device extends CLContext {
    private final String model;

    public Device(String model) {
        addContextType("Device");
        this.model = model;
    }

    public String getModel() {
        return this.model;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The base fields come first, then the model string.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "model", this.model);
        return json;
    }
}
