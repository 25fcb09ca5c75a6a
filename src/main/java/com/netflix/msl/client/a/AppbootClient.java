package com.netflix.msl.client.a;

import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ClientContext;

import java.io.IOException;
import java.util.List;

/**
 * Fetches the appboot data (the MSL trust store) for the client, from the default appboot URL
 * or from an asset URL.
 */
public abstract class AppbootClient extends ClientRequest {
    protected AppbootClient(final ClientContext context) {
        super(context);
    }

    public abstract JSONObject fetch(JSONObject requestData, List<Object> queries) throws MslException, MslErrorException, IOException, JSONException;

    public abstract JSONObject fetchFor(String assetUrl, JSONObject requestData, List<Object> queries) throws MslException, MslErrorException, IOException, JSONException;
}
