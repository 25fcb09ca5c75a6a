package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/** A response whose parsing failed with a status code named in its message. */
public class ParsingException extends VolleyError {
    public ParsingException(String message) {
        super(message);
    }

    /** The status code the message names, else a parse error. */
    public static StatusCode toStatusCode(String message) {
        for (StatusCode code : StatusCode.values()) {
            if (code.name().equals(message)) {
                return code;
            }
        }
        return StatusCode.RESPONSE_PARSE_ERROR;
    }
}
