/*
 * Declares a DRM session API. openSession returns a session id that the per-session calls take,
 * key requests and key responses are exchanged as byte arrays, and keys can be restored or removed
 * by id. Device provisioning goes through provideProvisionResponse. Failures surface as the
 * android.media checked exceptions NotProvisionedException, ResourceBusyException and
 * DeniedByServerException. Events arrive at the Listener given to setListener, together with the
 * session and session id they concern.
 */
package com.netflix.mediaclient.media.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.UUID;

public interface CryptoSession
{
    /**
     * Built from two 64-bit halves, most significant first, as the UUID(long, long) constructor
     * takes them.
     */
    public static final UUID SCHEME_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    void closeSession(final byte[] sessionId);

    byte[] openSession() throws NotProvisionedException, ResourceBusyException;

    byte[] provideKeyResponse(final byte[] sessionId, final byte[] response) throws NotProvisionedException, DeniedByServerException;

    void restoreKeys(final byte[] sessionId, final byte[] keySetId);

    KeyRequest getKeyRequest(final byte[] sessionId, final byte[] initData, final String mimeType, final HashMap<String, String> optionalParameters)
            throws NotProvisionedException;

    KeyInfo getKeyInfo();

    String getPropertyString(final String name);

    CryptoOperations getCryptoOperations(final byte[] sessionId, final String cipherAlgorithm, final String macAlgorithm);

    void release();

    void setPropertyString(final String name, final String value);

    void provideProvisionResponse(final byte[] response) throws DeniedByServerException;

    byte[] getPropertyByteArray(final String name);

    void setListener(final Listener listener);

    void removeKeys(final byte[] sessionId);

    public interface Listener
    {
        public void onEvent(final CryptoSession session, final byte[] sessionId, final int event, final int extra, final byte[] data);
    }

    public enum UsageType
    {
        STREAMING(0, 1), 
        OFFLINE(1, 2), 
        PersistentUsageRecord(2, 1);

        /**
         * Holds each constant's first constructor argument: 0 for STREAMING, 1 for OFFLINE and 2
         * for PersistentUsageRecord.
         */
        private int value;

        private UsageType(final int value, final int cofVal) {
            this.value = value;
        }
    }

    public interface KeyInfo
    {
        String getName();

        byte[] getData();
    }

    public interface KeyRequest
    {
        byte[] getData();
    }

    public interface CryptoOperations
    {
        byte[] encrypt(final byte[] keyId, final byte[] input);

        byte[] sign(final byte[] keyId, final byte[] input, final byte[] iv);

        boolean verify(final byte[] keyId, final byte[] message, final byte[] signature);

        byte[] wrapKey(final byte[] keyId, final byte[] input, final byte[] iv);
    }
}
