/*
 * Context holding an ESN string: the constructor registers the "Esn" type, and toJSONObject adds
 * it under the key "esn" on top of the superclass JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Esn extends CLContext {
    private final String esn;

    public Esn(String esn) {
        addContextType("Esn");
        this.esn = esn;
    }

    public String getEsn() {
        return this.esn;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "esn", this.esn);
        return json;
    }
}
