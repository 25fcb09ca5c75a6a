/*
 * Posts a DRM provisioning request and tells a listener how it went. A subclass supplies the URL
 * and fills in the HttpPost. run copies that post's URL, headers and body onto an
 * HttpURLConnection. A 200 reply with a non-empty body goes to onResponse. Any other status code,
 * an empty body or an IOException goes to onError with a provisioning status code.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.media.drm.MediaDrmWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpPost;

/**
 * Posts a Widevine provisioning request (to the URL and in the form a subclass gives) and hands
 * the provisioning server's answer, or the failure, to the listener.
 */
abstract class ProvisionRequestTask implements Runnable {
    private static final String TAG = "nf_ProvisionRequestTask";

    /**
     * Protected so that a subclass's prepareRequest can read the request it has to encode into the
     * post.
     */
    protected final MediaDrmWrapper.ProvisionRequest provisionRequest;
    private final ProvisionListener listener;

    ProvisionRequestTask(final MediaDrmWrapper.ProvisionRequest request, final ProvisionListener listener) {
        this.provisionRequest = request;
        this.listener = listener;
    }

    protected abstract String getUrl();

    protected abstract void prepareRequest(HttpPost post);

    /** Sends the post the subclass prepared (its URL, headers and body) over the platform's HttpURLConnection. */
    @Override
    public final void run() {
        // getUrl is called before prepareRequest, and both run before any connection opens, so
        // every header and entity the subclass sets is copied below.
        final HttpPost post = new HttpPost(getUrl());
        prepareRequest(post);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) post.getURI().toURL().openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (final Header header : post.getAllHeaders()) connection.setRequestProperty(header.getName(), header.getValue());
            // Closing the stream sends the body before getResponseCode reads the reply. A post
            // with no entity still sends an empty body, because doOutput is set.
            try (OutputStream out = connection.getOutputStream()) {
                if (post.getEntity() != null) post.getEntity().writeTo(out);
            }
            final int code = connection.getResponseCode();
            // The body is read only on a 200. For any other code, such as 503, nothing is read and
            // onError gets "HTTP 503".
            final byte[] body = code == 200 ? readAll(connection.getInputStream()) : new byte[0];
            connection.disconnect();
            if (code != 200) {
                listener.onError(StatusCode.DRM_FAILURE_CDM_PROVISIONING, "HTTP " + code);
            } else if (body.length == 0) {
                listener.onError(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY, "empty provisioning response");
            } else {
                listener.onResponse(body);
            }
        } catch (final IOException e) {
            // The connection is null when openConnection itself threw, so it is disconnected only
            // if it was opened.
            if (connection != null) connection.disconnect();
            Log.error(TAG, e, "Provisioning request failed");
            listener.onError(StatusCode.DRM_FAILURE_CDM_PROVISIONING, e.getMessage());
        }
    }

    private static byte[] readAll(final InputStream in) throws IOException {
        // The stream is closed even when a read throws; the IOException reaches run's catch.
        try (InputStream input = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
