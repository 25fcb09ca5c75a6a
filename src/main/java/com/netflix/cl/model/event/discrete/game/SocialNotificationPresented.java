/*
 * Logs that a social notification was shown. SocialNotificationBaseEvent holds the view, handle
 * and description, and this class adds only its own context type.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialNotificationPresented extends SocialNotificationBaseEvent {

    public SocialNotificationPresented(AppView view, String handle, String notificationDescription) {
        // The base constructor receives the description before the handle, the reverse of this
        // constructor's own parameter order.
        super(view, notificationDescription, handle);
        addContextType("game.SocialNotificationPresented");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The override returns the base JSON without adding keys.
        JSONObject json = super.toJSONObject();
        return json;
    }
}
