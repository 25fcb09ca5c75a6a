/*
 * Marks a session as canceled rather than completed. It adds only its context type, and its JSON
 * is exactly what SessionEnded writes.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionCanceled extends SessionEnded {

    public SessionCanceled(Session session) {
        super(session);
        addContextType("SessionCanceled");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        return json;
    }
}
