/*
 * Wraps an Android MediaDrm for one DRM scheme behind MediaDrmApi, forwarding sessions, key and
 * provisioning exchanges, properties and crypto operations to the platform object. Platform result
 * types are wrapped in the interface's own request and crypto-session types, so callers do not
 * handle MediaDrm classes directly. A usual order is openSession, then getKeyRequest and
 * provideKeyResponse, then crypto calls or restoreKeys on that session, ending with closeSession
 * and release. A NotProvisionedException is answered with getProvisionRequest and
 * provideProvisionResponse before retrying.
 */
package com.netflix.mediaclient.drm;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.MediaDrmApi;

import java.util.HashMap;
import java.util.UUID;

public class BaseMediaDrm implements MediaDrmApi {

    /**
     * Owned by this wrapper for its whole life; subclasses reach it directly, as the API 28
     * subclass does to close it.
     */
    protected final MediaDrm mediaDrm;

    BaseMediaDrm(UUID uuid) throws UnsupportedSchemeException {
        // Rejects a null UUID with IllegalStateException before the platform constructor runs; an
        // unsupported scheme still surfaces as UnsupportedSchemeException from MediaDrm.
        if (uuid == null) {
            throw new IllegalStateException("UUID can not be null");
        }
        this.mediaDrm = new MediaDrm(uuid);
    }

    @Override
    public final void setEventListener(final MediaDrmApi.DrmEventListener listener) {
        // Replaces any listener set earlier on the platform object; listener must be non-null,
        // since it is called when an event fires.
        this.mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
                // Reports this wrapper as the source rather than the platform MediaDrm, so
                // listeners can call back through MediaDrmApi.
                listener.onEvent(BaseMediaDrm.this, sessionId, event, extra, data);
            }
        });
    }

    @Override
    public final byte[] openSession() throws NotProvisionedException, ResourceBusyException {
        return this.mediaDrm.openSession();
    }

    @Override
    public final void closeSession(byte[] sessionId) {
        // Only IllegalStateException is absorbed; any other runtime exception from the platform
        // still reaches the caller.
        try {
            this.mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException ignored) {
            // the session may already be closed
        }
    }

    /**
     * With the offline key type, scope is an open session id; the wrapper exposes only the
     * request's data bytes.
     */
    @Override
    public final MediaDrmApi.DrmKeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException {
        // key type 2 is MediaDrm.KEY_TYPE_OFFLINE
        return new KeyRequestWrapper(this.mediaDrm.getKeyRequest(scope, init, mimeType, 2, optionalParameters));
    }

    @Override
    public final byte[] provideKeyResponse(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException {
        return this.mediaDrm.provideKeyResponse(scope, response);
    }

    @Override
    public final MediaDrmApi.DrmProvisionRequest getProvisionRequest() {
        // The platform request is read once and captured, so the anonymous wrapper returns the
        // same data and default URL on every call without asking the platform again.
        final MediaDrm.ProvisionRequest provisionRequest = this.mediaDrm.getProvisionRequest();
        return new MediaDrmApi.DrmProvisionRequest() {
            @Override
            public final byte[] getData() {
                return provisionRequest.getData();
            }

            @Override
            public final String getDefaultUrl() {
                return provisionRequest.getDefaultUrl();
            }
        };
    }

    @Override
    public final void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        this.mediaDrm.provideProvisionResponse(response);
    }

    @Override
    public void release() {
        this.mediaDrm.release();
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        // keySetId is the value that provideKeyResponse returned for an offline key request, and
        // sessionId must be an open session.
        this.mediaDrm.restoreKeys(sessionId, keySetId);
    }

    @Override
    public final String getPropertyString(String propertyName) {
        return this.mediaDrm.getPropertyString(propertyName);
    }

    @Override
    public final byte[] getPropertyByteArray(String propertyName) {
        return this.mediaDrm.getPropertyByteArray(propertyName);
    }

    @Override
    public final void setPropertyString(String propertyName, String value) {
        this.mediaDrm.setPropertyString(propertyName, value);
    }

    @Override
    public final MediaDrmApi.DrmCryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
        return new CryptoSessionWrapper(this.mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }

    @Override
    public final void removeKeys(byte[] sessionId) {
        this.mediaDrm.removeKeys(sessionId);
    }

    /**
     * Static nested wrapper that exposes only the data bytes of a platform key request; the
     * default URL and the request type are not passed on.
     */
    public static final class KeyRequestWrapper implements MediaDrmApi.DrmKeyRequest {

        private MediaDrm.KeyRequest keyRequest;

        KeyRequestWrapper(MediaDrm.KeyRequest request) {
            keyRequest = request;
        }

        @Override
        public final byte[] getData() {
            return keyRequest.getData();
        }
    }

    /**
     * Inner rather than static, so each instance keeps a reference to its BaseMediaDrm; every
     * operation forwards straight to the platform crypto session, using keys loaded in that
     * session.
     */
    public final class CryptoSessionWrapper implements MediaDrmApi.DrmCryptoSession {

        protected MediaDrm.CryptoSession cryptoSession;

        CryptoSessionWrapper(MediaDrm.CryptoSession session) {
            cryptoSession = session;
        }

        @Override
        public final byte[] encrypt(byte[] keyId, byte[] input, byte[] iv) {
            return cryptoSession.encrypt(keyId, input, iv);
        }

        @Override
        public final byte[] decrypt(byte[] keyId, byte[] input, byte[] iv) {
            return cryptoSession.decrypt(keyId, input, iv);
        }

        @Override
        public final byte[] sign(byte[] keyId, byte[] message) {
            return cryptoSession.sign(keyId, message);
        }

        @Override
        public final boolean verify(byte[] keyId, byte[] message, byte[] signature) {
            return cryptoSession.verify(keyId, message, signature);
        }
    }
}
