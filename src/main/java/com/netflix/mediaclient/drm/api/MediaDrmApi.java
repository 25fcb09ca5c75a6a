/*
 * Declares the MediaDrm operations offered beyond MediaDrmWrapper: event callbacks, key requests
 * and responses, provisioning, key restore and removal, and crypto sessions, with results handed
 * back through small nested interfaces holding raw bytes. With the platform MediaDrm the usual
 * order is openSession, getKeyRequest, send its data, provideKeyResponse, then getCryptoSession
 * for encrypt, decrypt, sign and verify.
 */
package com.netflix.mediaclient.drm.api;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

import com.netflix.mediaclient.media.drm.MediaDrmWrapper;

import java.util.HashMap;

/** The whole of android.media.MediaDrm that BaseMediaDrm passes through. */
public interface MediaDrmApi extends MediaDrmWrapper {
    interface DrmEventListener {
        void onEvent(MediaDrmApi drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    interface DrmKeyRequest {
        byte[] getData();
    }

    /**
     * Redeclares the getters of MediaDrmWrapper.ProvisionRequest, so one object serves both views.
     */
    interface DrmProvisionRequest extends MediaDrmWrapper.ProvisionRequest {
        byte[] getData();

        String getDefaultUrl();
    }

    interface DrmCryptoSession {
        byte[] encrypt(byte[] keyId, byte[] input, byte[] iv);

        byte[] decrypt(byte[] keyId, byte[] input, byte[] iv);

        byte[] sign(byte[] keyId, byte[] message);

        boolean verify(byte[] keyId, byte[] message, byte[] signature);
    }

    void setEventListener(DrmEventListener listener);

    /**
     * An unprovisioned device throws here; getProvisionRequest and provideProvisionResponse
     * provision it before a retry.
     */
    DrmKeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException;

    DrmProvisionRequest getProvisionRequest();

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    DrmCryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    void removeKeys(byte[] sessionId);
}
