/*
 * An immutable error report of three strings and a nullable handled flag, serialized to JSON on
 * top of the Data base class's keys. It only carries values; nothing here fills in the stack trace
 * or code.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Error extends Data {
    private final String errorString;
    private final String errorCode;
    /**
     * Boxed Boolean: null means the handled state is unknown, and the key is then omitted from the
     * JSON.
     */
    private final Boolean handled;
    private final String stackTrace;

    public Error(String errorString, String errorCode, Boolean handled, String stackTrace) {
        this.errorString = errorString;
        this.errorCode = errorCode;
        this.handled = handled;
        this.stackTrace = stackTrace;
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

    /**
     * The strings go through addStringToJson and the flag through addObjectToJson. Both skip
     * nulls, so each key appears only when its field is set.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorString", this.errorString);
        ExtCLUtils.addStringToJson(json, "errorCode", this.errorCode);
        ExtCLUtils.addObjectToJson(json, "handled", this.handled);
        ExtCLUtils.addStringToJson(json, "stackTrace", this.stackTrace);
        return json;
    }
}
