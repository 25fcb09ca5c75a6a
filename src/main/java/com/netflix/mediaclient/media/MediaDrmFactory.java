package com.netflix.mediaclient.media;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.media.drm.MediaDrmWrapper;

import java.util.UUID;

/** Creates the MediaDrm wrapper for a crypto scheme (the platform's MediaDrm underneath). */
public final class MediaDrmFactory {
    private MediaDrmFactory() {
    }

    public static MediaDrmWrapper create(UUID uuid) throws UnsupportedSchemeException {
        return com.netflix.mediaclient.drm.MediaDrmFactory.createMediaDrm(uuid);
    }
}
