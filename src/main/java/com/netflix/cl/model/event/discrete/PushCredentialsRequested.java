/*
 * Discrete event recording a push-credentials request with an outcome status and error details,
 * registered as "PushCredentialsRequested"; toJSONObject adds "error" and "status" to the Event
 * JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.PushCredentialsRequestedStatus;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PushCredentialsRequested extends DiscreteEvent {
    private final ErrorDetails error;
    /**
     * The status and the error are both passed to addObjectToJson as objects, so their JSON form
     * depends on those types.
     */
    private final PushCredentialsRequestedStatus status;

    public PushCredentialsRequested(ErrorDetails error, PushCredentialsRequestedStatus status) {
        addContextType("PushCredentialsRequested");
        this.error = error;
        this.status = status;
    }

    public ErrorDetails getError() {
        return this.error;
    }

    public PushCredentialsRequestedStatus getStatus() {
        return this.status;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "error", this.error);
        ExtCLUtils.addObjectToJson(json, "status", this.status);
        return json;
    }
}
