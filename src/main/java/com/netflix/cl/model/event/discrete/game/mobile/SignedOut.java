/*
 * Logs a sign-out as a discrete event with a free-text reason, set once in the constructor and
 * added to the base event's JSON under "reason".
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedOut extends DiscreteEvent {
    private final String reason;

    /**
     * The reason is stored as given, with no check for null or empty text.
     */
    public SignedOut(String reason) {
        addContextType("game.mobile.SignedOut");
        this.reason = reason;
    }

    public String getReason() {
        return this.reason;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "reason", this.reason);
        return json;
    }
}
