/*
 * Discrete event reporting an exception as a fatal flag and a message, registered as
 * "ExceptionOccurred"; toJSONObject adds both to the Event JSON, which holds id and time once they
 * are set.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionOccurred extends DiscreteEvent {
    /**
     * Has no getter; it is read only during serialization.
     */
    private final Boolean isFatal;
    private final String message;

    public ExceptionOccurred(Boolean isFatal, String message) {
        addContextType("ExceptionOccurred");
        this.isFatal = isFatal;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "isFatal", this.isFatal);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        return json;
    }
}
