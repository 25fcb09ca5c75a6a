/*
 * Reports an unrecoverable error in a webview game: an id, a reason, a type, an untyped context
 * object, a message and ErrorDetails, plus page, session, SDK and tracking data. The constructor
 * names the context type and stores the twelve arguments unchanged, and toJSONObject writes each
 * one onto the superclass JSON. It is field for field the same as ErrorOccurred; only the context
 * type string tells the two apart.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.webview.ErrorReason;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UnrecoverableError extends DiscreteEvent {
    private final String errorId;
    private final ErrorReason errorReason;
    private final ErrorType errorType;
    /**
     * Typed as Object, so any context value is accepted and kept by reference until
     * addObjectToJson renders it.
     */
    private final Object errorContext;
    private final String message;
    /**
     * Carries structured detail beside the message string; both are stored and serialized
     * separately.
     */
    private final ErrorDetails errorDetails;
    private final Long trackingId;
    private final String pageName;
    private final String gameSessionId;
    private final GameSdkType gameSdkType;
    // Every caller passes null here.
    private final String extra;
    private final TrackingInfo trackingInfo;

    /**
     * Calls addContextType first, then assigns every argument with no validation, so any field may
     * be null.
     */
    public UnrecoverableError(String errorId, ErrorReason errorReason, ErrorType errorType, Object errorContext, String message, ErrorDetails errorDetails, Long trackingId, String pageName, String gameSessionId, GameSdkType gameSdkType, String extra, TrackingInfo trackingInfo) {
        addContextType("game.webview.UnrecoverableError");
        this.errorId = errorId;
        this.errorReason = errorReason;
        this.errorType = errorType;
        this.errorContext = errorContext;
        this.message = message;
        this.errorDetails = errorDetails;
        this.trackingId = trackingId;
        this.pageName = pageName;
        this.gameSessionId = gameSessionId;
        this.gameSdkType = gameSdkType;
        this.extra = extra;
        this.trackingInfo = trackingInfo;
    }

    public String getErrorId() {
        return this.errorId;
    }

    public ErrorReason getErrorReason() {
        return this.errorReason;
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public Object getErrorContext() {
        return this.errorContext;
    }

    public String getMessage() {
        return this.message;
    }

    public ErrorDetails getErrorDetails() {
        return this.errorDetails;
    }

    public Long getTrackingId() {
        return this.trackingId;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getGameSessionId() {
        return this.gameSessionId;
    }

    public GameSdkType getGameSdkType() {
        return this.gameSdkType;
    }

    public TrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Strings (errorId, message, pageName, gameSessionId, extra) use addStringToJson; the
        // seven other fields use addObjectToJson.
        ExtCLUtils.addStringToJson(json, "errorId", this.errorId);
        ExtCLUtils.addObjectToJson(json, "errorReason", this.errorReason);
        ExtCLUtils.addObjectToJson(json, "errorType", this.errorType);
        ExtCLUtils.addObjectToJson(json, "errorContext", this.errorContext);
        ExtCLUtils.addStringToJson(json, "message", this.message);
        ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
        ExtCLUtils.addObjectToJson(json, "trackingId", this.trackingId);
        ExtCLUtils.addStringToJson(json, "pageName", this.pageName);
        ExtCLUtils.addStringToJson(json, "gameSessionId", this.gameSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", this.gameSdkType);
        // extra has no getter, so this key is its only outlet.
        ExtCLUtils.addStringToJson(json, "extra", this.extra);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", this.trackingInfo);
        return json;
    }
}
