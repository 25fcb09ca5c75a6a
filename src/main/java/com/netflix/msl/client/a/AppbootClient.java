package com.netflix.msl.client.a;

import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ClientContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Fetches the appboot data (the MSL trust store) for the client, from the default appboot URL
 * or from an asset URL.
 */
public abstract class AppbootClient {
    protected final ClientContext context;

    protected AppbootClient(final ClientContext context) {
        this.context = context;
    }

    public abstract JSONObject fetch(JSONObject requestData, List<Object> queries) throws MslException, MslErrorException, IOException, JSONException;

    public abstract JSONObject fetchFor(String assetUrl, JSONObject requestData, List<Object> queries) throws MslException, MslErrorException, IOException, JSONException;

    /** Reads the whole response of a sent request, with the headers of its connection. */
    protected final ResponseData execute(final ClientContext.Request request) throws IOException {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        for (int n; (n = request.future.read(buffer)) > 0; ) body.write(buffer, 0, n);
        return new ResponseData(body.toByteArray(), request.connection.getHeaders(request.future.hashCode()));
    }
}
