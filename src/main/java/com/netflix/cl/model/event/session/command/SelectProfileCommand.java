/*
 * A profile-selection command session with no fields. Its JSON is exactly the base event JSON, and
 * it is not exclusive.
 */
package com.netflix.cl.model.event.session.command;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectProfileCommand extends Command {

    public SelectProfileCommand() {
        addContextType("SelectProfileCommand");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        return json;
    }
}
