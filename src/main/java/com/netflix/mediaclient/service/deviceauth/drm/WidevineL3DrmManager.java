/*
 * Selects Widevine L3 for DRM management by passing SecurityLevel.WIDEVINE_L3 to DrmManager and
 * forcing L3 on its MediaDrm in the configureSecurityLevel hook.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppProvider;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.util.DrmUtils;
import com.netflix.msl.client.store.MslStore;

/**
 * DRM manager configured for Widevine L3 security level.
 */
public final class WidevineL3DrmManager extends DrmManager {
    /** Construct manager that will provide Widevine L3 security level. */
    public WidevineL3DrmManager(final Context context,
                                final DeviceAuthAgent agent,
                                final DrmManager.Listener listener,
                                final MslStore nrdpMsl,
                                final AppProvider provider)
            throws UnsupportedSchemeException {
        // Any UnsupportedSchemeException raised while the superclass sets up MediaDrm passes to
        // the caller unchanged.
        super(context, SecurityLevel.WIDEVINE_L3, agent, listener, nrdpMsl, provider);
    }

    @Override
    protected final void configureSecurityLevel() {
        Log.debug(TAG, "Set security level L3...");
        // Works on the mediaDrm field inherited from DrmManager, so it must run after the
        // superclass has created that instance.
        DrmUtils.setSecurityLevelL3(mediaDrm);
    }
}
