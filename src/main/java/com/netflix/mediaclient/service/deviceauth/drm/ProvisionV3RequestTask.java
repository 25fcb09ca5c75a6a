/*
 * Sends a Widevine MediaDrm provisioning request as JSON to the default URL the request supplies.
 * The superclass calls getUrl and prepareRequest to build the HTTP post, and this subclass only
 * fills in the header and body.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.media.drm.MediaDrmWrapper;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Widevine MediaDrm provision request
 */
final class ProvisionV3RequestTask extends ProvisionRequestTask {

    private static final String TAG = "nf_GoogleWidevineCDMProvisionV3RequestTask";

    ProvisionV3RequestTask(final MediaDrmWrapper.ProvisionRequest request,
                           final ProvisionListener listener) {
        super(request, listener);
        Log.debug(TAG, "Google platform Widevine provisioning V3 request");
    }

    @Override
    protected final String getUrl() {
        // The endpoint comes from the provision request itself, not from the endpoint registry.
        return provisionRequest.getDefaultUrl();
    }

    @Override
    protected final void prepareRequest(final HttpPost post) {
        post.setHeader("Content-Type", "application/json");

        final JSONObject json = new JSONObject();
        try {
            // The raw request bytes are decoded with the platform default charset and placed in
            // the signedRequest field.
            json.put("signedRequest", new String(provisionRequest.getData()));
            final StringEntity entity = new StringEntity(json.toString());
            post.setEntity(entity);
        } catch (final JSONException | UnsupportedEncodingException e) {
            // A failure is only logged, so the post is sent without an entity.
            Log.debug(TAG, "Failed to set signed request", e);
        }
    }
}
