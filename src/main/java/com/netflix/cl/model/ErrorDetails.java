/*
 * Details of an error for the client logging model, stored as passed in: its text, code, whether
 * it was handled, a stack trace and messages. toJSONObject adds them to Data's JSON under the same
 * names. The Boolean and the String array go through addObjectToJson because they are not strings.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDetails extends Data {
    private final String errorString;
    private final String errorCode;
    private final Boolean handled;
    private final String stackTrace;
    /**
     * The array is stored without copying, so the caller's later edits change what this object
     * holds.
     */
    private final String[] messages;

    public ErrorDetails(String errorString, String errorCode, Boolean handled, String stackTrace, String[] messages) {
        this.errorString = errorString;
        this.errorCode = errorCode;
        this.handled = handled;
        this.stackTrace = stackTrace;
        this.messages = messages;
    }

    public String getErrorString() {
        return this.errorString;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public Boolean getHandled() {
        return this.handled;
    }

    public String getStackTrace() {
        return this.stackTrace;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorString", this.errorString);
        ExtCLUtils.addStringToJson(json, "errorCode", this.errorCode);
        ExtCLUtils.addObjectToJson(json, "handled", this.handled);
        ExtCLUtils.addStringToJson(json, "stackTrace", this.stackTrace);
        ExtCLUtils.addObjectToJson(json, "messages", this.messages);
        return json;
    }
}
