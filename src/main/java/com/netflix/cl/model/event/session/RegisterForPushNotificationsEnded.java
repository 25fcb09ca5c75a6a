/*
 * Records the end of a push-notification registration session. It carries the outcome flags, the
 * token, raw registration data and error details, and serializes them on top of the session id and
 * type that SessionEnded writes. The SessionEnded constructor runs first, so the SessionEnded
 * context type is added before RegisterForPushNotificationsEnded. Every field is final and fixed
 * once the object is built.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.PushNotificationsRegistrationType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterForPushNotificationsEnded extends SessionEnded {
    private final Boolean success;
    private final String notificationToken;
    /**
     * Held by reference as passed in, not copied, so later changes the caller makes to this
     * JSONObject appear in the serialized event.
     */
    private final JSONObject registrationInfo;
    private final Boolean isLoggedIn;
    private final PushNotificationsRegistrationType registrationType;
    private final Boolean messagingEnabled;
    private final Boolean notificationsEnabled;
    private final ErrorDetails error;

    public RegisterForPushNotificationsEnded(Session session, Boolean success, String notificationToken, JSONObject registrationInfo, Boolean isLoggedIn, PushNotificationsRegistrationType registrationType, Boolean messagingEnabled, Boolean notificationsEnabled, ErrorDetails error) {
        super(session);
        addContextType("RegisterForPushNotificationsEnded");
        this.success = success;
        this.notificationToken = notificationToken;
        this.registrationInfo = registrationInfo;
        this.isLoggedIn = isLoggedIn;
        this.registrationType = registrationType;
        this.messagingEnabled = messagingEnabled;
        this.notificationsEnabled = notificationsEnabled;
        this.error = error;
    }

    public Boolean getSuccess() {
        return this.success;
    }


    public Boolean getIsLoggedIn() {
        return this.isLoggedIn;
    }


    public Boolean getNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public ErrorDetails getError() {
        return this.error;
    }

    /**
     * Starts from the SessionEnded JSON, so sessionId and sessionType sit beside the keys added
     * here. Each value goes out under the key that matches its field name. notificationToken,
     * registrationInfo, registrationType and messagingEnabled have no getters and are read nowhere
     * else in this class.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "success", this.success);
        ExtCLUtils.addStringToJson(json, "notificationToken", this.notificationToken);
        ExtCLUtils.addObjectToJson(json, "registrationInfo", this.registrationInfo);
        ExtCLUtils.addObjectToJson(json, "isLoggedIn", this.isLoggedIn);
        ExtCLUtils.addObjectToJson(json, "registrationType", this.registrationType);
        ExtCLUtils.addObjectToJson(json, "messagingEnabled", this.messagingEnabled);
        ExtCLUtils.addObjectToJson(json, "notificationsEnabled", this.notificationsEnabled);
        ExtCLUtils.addObjectToJson(json, "error", this.error);
        return json;
    }
}
