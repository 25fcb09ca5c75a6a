/*
 * Describes a profile-edit action that extends Action, so only one EditProfile is open at a time
 * and it can be ended by its type name. It holds the screen, the profile guid, the parent screen,
 * the chosen settings, the triggering command and tracking data. toJSONObject adds all of them to
 * the base event JSON under keys matching the field names.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.ProfileSettings;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfile extends Action {
    private final AppView view;
    private final String profileGuid;
    private final AppView parentView;
    /**
     * profileSettings has no getter; it is read only when the event is serialized.
     */
    private final ProfileSettings profileSettings;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public EditProfile(AppView view, String profileGuid, AppView parentView, ProfileSettings profileSettings, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("EditProfile");
        this.view = view;
        this.profileGuid = profileGuid;
        this.parentView = parentView;
        this.profileSettings = profileSettings;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    public AppView getView() {
        return this.view;
    }

    public String getProfileGuid() {
        return this.profileGuid;
    }

    public AppView getParentView() {
        return this.parentView;
    }

    public CommandValue getCommand() {
        return this.command;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The base keys come first and these are added on top: profileGuid through the string
        // helper and the rest through the object helper.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addStringToJson(json, "profileGuid", this.profileGuid);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "profileSettings", this.profileSettings);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
