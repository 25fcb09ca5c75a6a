/*
 * Builds DRM wrappers; both methods return a PlatformMediaDrmApi28, typed either as the
 * MediaDrmApi interface or as BaseMediaDrm.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.MediaDrmApi;

import java.util.UUID;

public final class MediaDrmFactory {
    /**
     * Synchronized on the factory class, so concurrent callers of this method build one instance
     * at a time; the base variant below is not synchronized.
     */
    public static synchronized MediaDrmApi createMediaDrm(UUID uuid) throws UnsupportedSchemeException {
        return new PlatformMediaDrmApi28(uuid);
    }

    public static BaseMediaDrm createBaseMediaDrm(UUID uuid) throws UnsupportedSchemeException {
        return new PlatformMediaDrmApi28(uuid);
    }
}
