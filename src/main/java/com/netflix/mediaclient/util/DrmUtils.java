package com.netflix.mediaclient.util;

import com.netflix.mediaclient.media.drm.MediaDrmWrapper;

import java.util.UUID;

/** Widevine helpers for MediaDrm. */
public final class DrmUtils {
    public static final UUID WIDEVINE_UUID = MediaDrmWrapper.WIDEVINE_SCHEME;

    private DrmUtils() {
    }

    /** Asks the Widevine plugin for security level L3 (software), before sessions or IDs are taken. */
    public static void setSecurityLevelL3(final MediaDrmWrapper mediaDrm) {
        mediaDrm.setPropertyString("securityLevel", "L3");
    }
}
