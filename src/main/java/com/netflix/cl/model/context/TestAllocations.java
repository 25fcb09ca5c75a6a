/*
 * Context wrapping a JSON object of test allocations, registered as "TestAllocations";
 * toJSONObject nests it under "allocations" in the superclass JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TestAllocations extends CLContext {
    /**
     * The caller's JSONObject is stored as given, and the getter returns that same instance.
     */
    private final JSONObject allocations;

    public TestAllocations(JSONObject allocations) {
        addContextType("TestAllocations");
        this.allocations = allocations;
    }

    public JSONObject getAllocations() {
        return this.allocations;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "allocations", this.allocations);
        return json;
    }
}
