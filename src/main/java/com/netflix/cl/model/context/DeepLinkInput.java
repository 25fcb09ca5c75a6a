/*
 * Deep-link input as a logging context: the constructor registers the "DeepLinkInput" type, and
 * toJSONObject adds isDeferred, input and version to the superclass JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkInput extends CLContext {
    /**
     * Has no getter, so it leaves the object only through toJSONObject.
     */
    private final Boolean isDeferred;
    private final String input;
    private final Double version;

    public DeepLinkInput(Boolean isDeferred, String input, Double version) {
        addContextType("DeepLinkInput");
        this.isDeferred = isDeferred;
        this.input = input;
        this.version = version;
    }

    public String getInput() {
        return this.input;
    }

    public Double getVersion() {
        return this.version;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The Boolean and the Double go through addObjectToJson, and the String goes through
        // addStringToJson.
        ExtCLUtils.addObjectToJson(json, "isDeferred", this.isDeferred);
        ExtCLUtils.addStringToJson(json, "input", this.input);
        ExtCLUtils.addObjectToJson(json, "version", this.version);
        return json;
    }
}
