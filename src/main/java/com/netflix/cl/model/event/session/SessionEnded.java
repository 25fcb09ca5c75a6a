/*
 * SessionCanceled, ActionFailed and RegisterForPushNotificationsEnded build on this class by
 * calling super.toJSONObject first and adding their keys afterwards.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends a session; written with the id and type of the session it ends.
 */
public class SessionEnded extends Event {
    private final Session session;

    public SessionEnded(Session session) {
        addContextType("SessionEnded");
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // A null session is allowed and gives an event with neither sessionId nor sessionType. The
        // id is also skipped while it is null, and is otherwise written as a plain long.
        if (session != null) {
            if (session.getId() != null) {
                json.put("sessionId", session.getId().longValue());
            }
            if (session.getType() != null) {
                json.put("sessionType", session.getType());
            }
        }
        return json;
    }
}
