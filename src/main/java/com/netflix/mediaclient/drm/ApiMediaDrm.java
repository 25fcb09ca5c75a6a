/*
 * Adds the PlatformDrmApi type to the ExtendedMediaDrm chain; its package-private constructor only
 * forwards the scheme UUID.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.PlatformDrmApi;

import java.util.UUID;

public class ApiMediaDrm extends ExtendedMediaDrm implements PlatformDrmApi {

    ApiMediaDrm(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
