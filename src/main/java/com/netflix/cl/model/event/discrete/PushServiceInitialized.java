/*
 * Discrete event recording the result of initializing the push service as a success flag and error
 * details, registered as "PushServiceInitialized"; toJSONObject adds both to the Event JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PushServiceInitialized extends DiscreteEvent {
    /**
     * This is a boxed Boolean, and nothing here ties its value to whether error is set.
     */
    private final Boolean success;
    private final ErrorDetails error;

    public PushServiceInitialized(Boolean success, ErrorDetails error) {
        addContextType("PushServiceInitialized");
        this.success = success;
        this.error = error;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public ErrorDetails getError() {
        return this.error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addObjectToJson(json, "error", this.error);
        return json;
    }
}
