/*
 * An error record for the client logging model, holding the error kind, details, message and stack
 * trace as given. toJSONObject starts from Data's JSON, which has "type" only once a context type
 * was added, then adds the four strings through ExtCLUtils.addStringToJson.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error as the logger reports it: its kind, optional details and the throwable's text.
 */
public class Error extends Data {
    private final String errorType;
    private final String details;
    private final String message;
    private final String stackTrace;

    public Error(String errorType, String details, String message, String stackTrace) {
        this.errorType = errorType;
        this.details = details;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Nothing in this class calls addContextType, so "type" is present only if a caller added
        // one.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorType", errorType);
        ExtCLUtils.addStringToJson(json, "details", details);
        ExtCLUtils.addStringToJson(json, "message", message);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        return json;
    }
}
