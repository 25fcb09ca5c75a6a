package com.netflix.msl;

import java.util.Map;

/**
 * One call of the API the client reaches through MSL: its path, HTTP method, headers, query and
 * payload; headers, query and payload may be null.
 */
public final class ApiCall {
    public final String path;
    public final String method;
    public final Map<String, String> headers;
    public final Object query;
    public final String payload;

    public ApiCall(String path, String method, Map<String, String> headers, Object query, String payload) {
        this.path = path;
        this.method = method;
        this.headers = headers;
        this.query = query;
        this.payload = payload;
    }
}
