/*
 * Logs that a social notification was selected. It adds a command to the view, handle and
 * description that SocialNotificationBaseEvent keeps.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialNotificationSelected extends SocialNotificationBaseEvent {
    private final CommandValue command;

    public SocialNotificationSelected(CommandValue command, AppView view, String handle, String notificationDescription) {
        // The base gets the description before the handle, the reverse of this constructor's
        // parameter order. Java requires super to come first, so the context type is added only
        // after the base is built.
        super(view, notificationDescription, handle);
        addContextType("game.SocialNotificationSelected");
        this.command = command;
    }

    public CommandValue getCommand() {
        return this.command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // command is the only key this class adds on top of the base event's JSON.
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        return json;
    }
}
