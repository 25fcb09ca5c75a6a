/*
 * A Robolectric shadow of MediaDrm that forwards each call to static methods of WidevineCdm, so
 * every MediaDrm instance in a test works on the same CDM state. Results the CDM reports as null
 * or false become the checked exceptions MediaDrm callers handle: a null session id raises
 * NotProvisionedException, and a refused provisioning response raises DeniedByServerException. The
 * provisioning request is filled in by reflection from the CDM's request data and provisioning
 * URL.
 */
package com.netflix.mediaclient.drm;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import widevine.WidevineCdm;

/**
 * Binds android.media.MediaDrm's calls to the Widevine CDM stand-in (stubs/widevine), as the platform's DRM
 * plugin would on a device; src/test/resources/robolectric.properties binds it for every test.
 */
@Implements(MediaDrm.class)
public class WidevineMediaDrm {
    /**
     * An empty __constructor__ replaces MediaDrm's own construction, so any UUID yields an
     * instance and no state is kept on the instance.
     */
    @Implementation
    protected void __constructor__(UUID uuid) {
    }

    @Implementation
    protected static boolean isCryptoSchemeSupported(UUID uuid) {
        return WidevineCdm.isSupported(uuid);
    }

    @Implementation
    protected String getPropertyString(String propertyName) {
        return WidevineCdm.getPropertyString(propertyName);
    }

    @Implementation
    protected void setPropertyString(String propertyName, String value) {
        WidevineCdm.setPropertyString(propertyName, value);
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        return WidevineCdm.getPropertyByteArray(propertyName);
    }

    @Implementation
    protected byte[] openSession() throws NotProvisionedException {
        final byte[] id = WidevineCdm.openSession();
        // The CDM signals an unprovisioned device with a null id; this turns that into the
        // exception the MediaDrm API declares for the case.
        if (id == null) throw new NotProvisionedException("device not provisioned");
        return id;
    }

    @Implementation
    protected MediaDrm.ProvisionRequest getProvisionRequest() {
        // ReflectionHelpers reaches the constructor and the mData and mDefaultUrl fields whatever
        // their visibility.
        final MediaDrm.ProvisionRequest request = ReflectionHelpers.callConstructor(MediaDrm.ProvisionRequest.class);
        ReflectionHelpers.setField(request, "mData", WidevineCdm.provisionRequestData());
        ReflectionHelpers.setField(request, "mDefaultUrl", WidevineCdm.PROVISIONING_URL);
        return request;
    }

    @Implementation
    protected void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        if (!WidevineCdm.provideProvisionResponse(response)) throw new DeniedByServerException("provisioning refused");
    }

    @Implementation
    protected void closeSession(byte[] sessionId) {
        WidevineCdm.closeSession(sessionId);
    }

    /**
     * close and release do nothing; sessions end only through closeSession, and the CDM's state
     * outlives every MediaDrm instance.
     */
    @Implementation
    protected void close() {
    }

    @Implementation
    protected void release() {
    }
}
