/*
 * Leaf of the wrapper chain that frees the platform MediaDrm with close() instead of release();
 * any exception from closing is logged under one tag rather than thrown to the caller.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.api.ClosableDrmApi;

import java.util.UUID;

public final class PlatformMediaDrmApi28 extends ApiMediaDrm implements ClosableDrmApi {
    PlatformMediaDrmApi28(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    @Override
    public final void release() {
        try {
            // A NullPointerException gets its own log message before the general Exception case
            // catches everything else.
            mediaDrm.close();
        } catch (NullPointerException e) {
            Log.error("nf_PlatformMediaDrmApi28", e, "Failed to close MediaDrm, Context may have been destroyed");
        } catch (Exception e) {
            Log.error("nf_PlatformMediaDrmApi28", e, "Unexpected error closing MediaDrm");
        }
    }
}
