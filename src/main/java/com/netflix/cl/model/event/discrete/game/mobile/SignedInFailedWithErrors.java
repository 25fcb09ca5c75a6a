/*
 * Logs a failed sign-in as a discrete event holding error details and the auth type. The
 * constructor sets the context type and stores both, and toJSONObject adds them to the base
 * event's JSON under "errorDetails" and "authType".
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedInFailedWithErrors extends DiscreteEvent {
    private final ErrorDetails errorDetails;
    private final AuthType authType;

    /**
     * Neither argument is checked, so either may be null when serialized.
     */
    public SignedInFailedWithErrors(ErrorDetails errorDetails, AuthType authType) {
        addContextType("game.mobile.SignedInFailedWithErrors");
        this.errorDetails = errorDetails;
        this.authType = authType;
    }

    public ErrorDetails getErrorDetails() {
        return this.errorDetails;
    }

    public AuthType getAuthType() {
        return this.authType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
        ExtCLUtils.addObjectToJson(json, "authType", this.authType);
        return json;
    }
}
