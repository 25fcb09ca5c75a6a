package com.netflix.mediaclient.service.deviceauth.drm;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/**
 * DRM session for key request/response and crypto operations using MSL types.
 */
public interface DrmSession {
    /**
     * Callbacks for session progress: start, intermediate statuses, finish.
     */
    interface Listener {
        /** Called on start. */
        void onStart();
        /** Called with a status. */
        void onStatus(Status status);
        /** Called on finish. */
        void onFinish();
    }

    /**
     * Provide security level.
     *
     * @return DRM security level.
     */
    SecurityLevel getSecurityLevel();

    /**
     * Creates a key request.
     *
     * @return key request data
     * @throws KeyRequestFailedException if request failed
     */
    com.netflix.msl.b.getMetrics createKeyRequest() throws KeyRequestFailedException;

    /**
     * Restore keys.
     *
     * @throws RestoreKeyFailedException if restore fail
     */
    void restoreKeys() throws RestoreKeyFailedException;

    /** Restore a key. */
    com.netflix.msl.putMetric restoreKey(com.netflix.msl.KeySetId json) throws RestoreKeyFailedException;

    /**
     * Provides key response for the key request.
     *
     * @param keyRequestData key request data
     * @param keyResponseData key response data.
     * @throws ProvideKeyResponseFailedException if response fail
     */
    com.netflix.msl.putMetric provideKeyResponse(com.netflix.msl.b.getMetrics keyRequestData, byte[] keyResponseData) throws ProvideKeyResponseFailedException;

    /**
     * Takes the MSL token and key request alongside the iv; argument order matters since both byte
     * arrays share a type.
     */
    byte[] encrypt(com.netflix.msl.putMetric token, com.netflix.msl.KeySetId keyRequest, byte[] iv, byte[] encrypted);

    byte[] sign(com.netflix.msl.putMetric token, com.netflix.msl.KeySetId keyRequest, byte[] iv, byte[] plain);

    /**
     * Overload of sign without an iv argument.
     */
    byte[] sign(com.netflix.msl.putMetric token, com.netflix.msl.KeySetId keyRequest, byte[] plain);

    /**
     * Verify data.
     *
     * @return true or false.
     */
    boolean verify(com.netflix.msl.putMetric token, com.netflix.msl.KeySetId keyRequest, byte[] plain, byte[] signature);

    /**
     * Both release and close are declared; implementations define how they differ.
     */
    void release();

    void close();

    boolean isReady();

    /**
     * DRM component error.
     *
     * @param error error value.
     */
    void onError(com.netflix.msl.putMetric error);

    /**
     * Interface fields are implicitly public static final, but the array contents can still be
     * changed by any caller; treat it as read-only.
     */
    byte[] KEY_DATA = new byte[]{0xA, 0x7A, 0x0, 0x6C, 0x38, 0x2B};

}
