/*
 * Checks that Widevine is available, then reads the DRM system id and device unique id from a
 * short-lived MediaDrm instance into public fields. retrieveDrmIds runs the check, creates and
 * configures the instance, reads both properties, releases it, and then validates the results.
 * Callers read drmSystemId and drmDeviceId only after retrieveDrmIds returns without throwing.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.games.internal.TimeProvider;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.media.MediaDrmFactory;
import com.netflix.mediaclient.media.drm.MediaDrmWrapper;
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;
import com.netflix.mediaclient.util.DrmUtils;
import com.netflix.mediaclient.util.StringUtils;

/**
 * Utility to retrieve information about Widevine support
 */
public final class WidevineSupport {
    /** Debug tag. */
    private static String TAG = "nf_esn_widevineSupport";

    /** Android MediaDrm provides system id and device id. */
    public String drmSystemId;
    /**
     * Filled from MediaDrm.PROPERTY_DEVICE_UNIQUE_ID; retrieveDrmIds throws if it comes back with
     * zero length.
     */
    public byte[] drmDeviceId;

    /** Widevine security level. */
    public SecurityLevel securityLevel;

    /**
     * The level chosen here decides whether retrieveDrmIds forces L3 before reading the ids.
     */
    public WidevineSupport(SecurityLevel securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Retrieve device id as byte array.
     */
    private static byte[] getDeviceId(final MediaDrmWrapper mediaDrm) throws IllegalStateException {
        // Any throwable from the property read, including errors, is wrapped in
        // IllegalStateException, so callers handle one exception type.
        try {
            final long startTme = TimeProvider.INSTANCE.currentTimeMillis();
            final byte[] drmDeviceId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            Log.debugf(TAG, "MediaDrm deviceId:took: %s ms ", TimeProvider.INSTANCE.currentTimeMillis() - startTme);
            return drmDeviceId;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** retrieve system id as string. */
    private static String getSystemId(final MediaDrmWrapper mediaDrm) throws IllegalStateException {
        // Same timing and wrapping as getDeviceId, but this reads the string property systemId.
        try {
            final long startTme = TimeProvider.INSTANCE.currentTimeMillis();
            final String drmSystemId = mediaDrm.getPropertyString("systemId");
            Log.debugf(TAG, "MediaDrm systemId: %s, took: %s ms ", drmSystemId, TimeProvider.INSTANCE.currentTimeMillis() - startTme);
            return drmSystemId;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public final void retrieveDrmIds()
            throws UnsupportedSchemeException, IllegalStateException, WidevineNotSupportedException, WidevinePluginBadStateException {
        try {
            // A false result or an exception from the check both lead to
            // WidevineNotSupportedException.
            if (!MediaDrm.isCryptoSchemeSupported(MediaDrmWrapper.WIDEVINE_SCHEME)) {
                throw new WidevineNotSupportedException("not supported");
            }
        } catch (Exception e) {
            throw new WidevineNotSupportedException("error checking MediaDrm.isCryptoSchemeSupported ");
        }

        final long startTime = TimeProvider.INSTANCE.currentTimeMillis();
        final MediaDrmWrapper mediaDrm = MediaDrmFactory.create(DrmUtils.WIDEVINE_UUID);
        if (securityLevel == SecurityLevel.WIDEVINE_L3) {
            // L3 must be set before the properties are read, so that the ids match the requested
            // security level.
            DrmUtils.setSecurityLevelL3(mediaDrm);
        }

        try {
            drmSystemId = getSystemId(mediaDrm);
            drmDeviceId = getDeviceId(mediaDrm);
        } finally {
            // The release in finally frees the MediaDrm even when a property read throws, and the
            // validation below runs only after release.
            mediaDrm.release();
        }
        Log.debugf(TAG, "retrieveDrmIds, took: %s ms", TimeProvider.INSTANCE.currentTimeMillis() - startTime);

        // An empty or null system id means the plugin gave nothing usable and is reported as a bad
        // plugin state.
        if (StringUtils.isEmpty(drmSystemId)) {
            throw new WidevinePluginBadStateException("verifyDrmPluginState:: mDrmSystemId null");
        }
        if (drmDeviceId.length <= 0) {
            throw new WidevinePluginBadStateException("verifyDrmPluginState:: mDrmDeviceId.length <= 0");
        }

        // check if Widevine message "SYSTEMID_GET_FAILURE", which indicates plugin in bad state
        if ("SYSTEMID_GET_FAILURE".equals(drmSystemId)) {
            // The plugin can return this text as the system id instead of a real value, so it is
            // checked separately from the empty case.
            throw new WidevinePluginBadStateException("isPluginInBadState:: SYSTEM_ID_FAILURE_TO_RETRIEVE.");
        }
    }
}
