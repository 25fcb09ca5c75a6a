package com.netflix.mediaclient.service.deviceauth.drm;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.media.drm.MediaDrmWrapper;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Posts a Widevine provisioning request (to the URL and in the form a subclass gives) and hands
 * the provisioning server's answer, or the failure, to the listener.
 */
abstract class ProvisionRequestTask implements Runnable {
    private static final String TAG = "nf_ProvisionRequestTask";

    protected final MediaDrmWrapper.ProvisionRequest provisionRequest;
    private final ProvisionListener listener;

    ProvisionRequestTask(final MediaDrmWrapper.ProvisionRequest request, final ProvisionListener listener) {
        this.provisionRequest = request;
        this.listener = listener;
    }

    protected abstract String getUrl();

    protected abstract void prepareRequest(HttpPost post);

    @Override
    public final void run() {
        final HttpPost post = new HttpPost(getUrl());
        prepareRequest(post);
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            final int code = response.getStatusLine().getStatusCode();
            final byte[] body = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
            if (code != 200) {
                listener.onError(StatusCode.DRM_FAILURE_CDM_PROVISIONING, "HTTP " + code);
            } else if (body.length == 0) {
                listener.onError(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY, "empty provisioning response");
            } else {
                listener.onResponse(body);
            }
        } catch (final IOException e) {
            Log.error(TAG, e, "Provisioning request failed");
            listener.onError(StatusCode.DRM_FAILURE_CDM_PROVISIONING, e.getMessage());
        }
    }
}
