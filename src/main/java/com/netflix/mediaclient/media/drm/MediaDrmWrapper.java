package com.netflix.mediaclient.media.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.UUID;

/**
 * The MediaDrm calls the device auth side makes (Widevine IDs, security level, sessions), over the
 * platform's android.media.MediaDrm (see com.netflix.mediaclient.drm.BaseMediaDrm).
 */
public interface MediaDrmWrapper {
    /** The Widevine crypto scheme. */
    UUID WIDEVINE_SCHEME = CryptoSession.SCHEME_UUID;

    String getPropertyString(String propertyName);

    byte[] getPropertyByteArray(String propertyName);

    void setPropertyString(String propertyName, String value);

    byte[] openSession() throws NotProvisionedException, ResourceBusyException;

    void closeSession(byte[] sessionId);

    void release();

    /** The request that provisions a device whose openSession throws NotProvisionedException. */
    ProvisionRequest getProvisionRequest();

    /** Installs the provisioning server's answer to {@link #getProvisionRequest}. */
    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    /** A provisioning request: the data to post, and the provisioning server's URL. */
    interface ProvisionRequest {
        byte[] getData();

        String getDefaultUrl();
    }
}
