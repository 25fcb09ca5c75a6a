/*
 * Adapts a Volley request to MSL data requests: each one is a POST whose URL is set after
 * construction and whose body is the subclass's payload, sent as UTF-8 JSON. Delivered responses
 * go straight to onSuccess. Delivered errors are mapped to a NetflixStatus that defaults to
 * NETWORK_ERROR, then go to onFailure.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.VolleyErrorMapper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A data request sent over MSL: a POST whose body is the MSL payload. The network agent queues it
 * once the MSL agent has prepared it (the endpoint URL comes from there); the parsed result goes to
 * onSuccess, a failure to onFailure.
 */
public abstract class MSLVolleyRequest<T> extends Request<T> implements NetflixDataRequest {
    private final Map<String, String> headers = new HashMap<>();
    private String url;

    protected MSLVolleyRequest() {
        // The URL and the error listener are passed as null; getUrl returns null until setUrl is
        // called.
        super(Method.POST, null, null);
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The same mutable map comes back on each call, so headers a caller adds to it stay on
        // this request.
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        final String payload = getMSLPayload();
        // A null payload gives a null body, not an empty one.
        return payload == null ? null : payload.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected void deliverResponse(final T response) {
        onSuccess(response);
    }

    @Override
    public void deliverError(final com.android.volley.VolleyError error) {
        // An error of the other Volley type is wrapped, keeping its message and the error as
        // cause, so that the mapper can read it; the status then takes the original message and
        // error.
        final NetflixStatus status = VolleyErrorMapper.getStatus(error instanceof com.netflix.android.volley.VolleyError
                ? (com.netflix.android.volley.VolleyError) error : new com.netflix.android.volley.VolleyError(error.getMessage(), error), StatusCode.NETWORK_ERROR);
        status.setMessage(error.getMessage());
        status.setCause(error);
        onFailure(status);
    }

    protected abstract String getMSLPayload();

    public abstract String getTaskName();

    public abstract boolean shouldForceRequestingTokens();

    public abstract boolean shouldSkipProcessingOnInvalidUser();

    protected abstract void onSuccess(T response);

    protected abstract void onFailure(Status status);
}
