/*
 * Ends a session as failed, adding an error string to the session id and type written by
 * SessionEnded.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionFailed extends SessionEnded {
    private final String error;

    /**
     * The parameter is typed as Session, so any open session, not only an Action, can be closed
     * with this failure event.
     */
    public ActionFailed(Session session, String error) {
        super(session);
        addContextType("ActionFailed");
        this.error = error;
    }

    public String getError() {
        return this.error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "error", this.error);
        return json;
    }
}
